package modules

/**
 * Module handed to SingletonCImpl; its bindings are written in the component itself.
 */
class AppModule
