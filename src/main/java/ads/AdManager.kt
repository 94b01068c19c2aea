package ads

/**
 * The application's ad preferences, handed out as AppDependencies.preferences.
 */
class AdManager
