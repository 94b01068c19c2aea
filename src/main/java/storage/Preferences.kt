package storage

/**
 * What AppDependencies.preferences hands out.
 */
interface Preferences
