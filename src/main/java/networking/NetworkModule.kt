package networking

/**
 * Module handed to SingletonCImpl; its bindings are written in the component itself.
 */
class NetworkModule
