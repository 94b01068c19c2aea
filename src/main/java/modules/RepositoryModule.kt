package modules

/**
 * Module handed to SingletonCImpl and ActivityCImpl; its bindings are written in the components.
 */
class RepositoryModule
