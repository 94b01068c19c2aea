/*
 * Two libGDX asset managers, split by how paths resolve: internal assets versus absolute device
 * paths. Both are created on first use and disposed together.
 */
package gdxbase

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver
import com.badlogic.gdx.utils.Disposable

/**
 * The asset caches of a libGDX view: textures and atlases from the app's assets, and files from
 * the device's storage (a graphic marked external). Clearing one unloads all it holds.
 */
class AssetsManager : Disposable {
    val textureCache by lazy { GdxAssetManager(InternalFileHandleResolver()) }
    val externalCache by lazy { GdxAssetManager(AbsoluteFileHandleResolver()) }

    fun getAssetManager(external: Boolean) = if (external) externalCache else textureCache

    /**
     * dispose reads both lazy properties, so a cache that was never used is created only to be
     * disposed.
     */
    override fun dispose() {
        textureCache.dispose()
        externalCache.dispose()
    }
}

/** libGDX's AssetManager that remembers the paths queued on it, so a shared path is queued once. */
class GdxAssetManager(resolver: FileHandleResolver) : AssetManager(resolver) {
    /**
     * Maps a queued path to a flag. clear empties it together with the manager's own state.
     */
    val pendingLoads = HashMap<String, Boolean>()

    @Synchronized
    override fun clear() {
        pendingLoads.clear()
        super.clear()
    }
}
