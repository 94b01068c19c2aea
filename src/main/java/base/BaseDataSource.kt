package base

/**
 * Base of the app's local data sources, the receivers that CoroutineRunner runs their loaders on.
 */
abstract class BaseDataSource
