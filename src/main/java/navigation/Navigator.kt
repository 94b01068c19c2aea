package navigation

/**
 * What AppDependencies.navigator hands out.
 */
interface Navigator
