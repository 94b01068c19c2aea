// Stand-in for libGDX's Android backend fragment (gdx-backend-android's AndroidFragmentApplication),
// called members only: the backend's GL surface (a renderer and a device) cannot run under
// Robolectric. It runs the same ApplicationListener through libGDX's headless backend with a GL that
// draws nothing, steps frames on the main looper while the fragment is resumed (postRunnable work,
// then input events, then render), reads internal files from the app's assets, and feeds Gdx.input
// from the view's touch events and from the accelerometer through SensorManager.
package com.badlogic.gdx.backends.android

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.ApplicationListener
import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.badlogic.gdx.InputProcessor
import com.badlogic.gdx.backends.headless.HeadlessApplication
import com.badlogic.gdx.backends.headless.HeadlessFiles
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics
import com.badlogic.gdx.backends.headless.mock.input.MockInput
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.utils.GdxRuntimeException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy
import java.nio.IntBuffer
import java.util.concurrent.atomic.AtomicInteger

open class AndroidFragmentApplication : Fragment() {
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var listener: ApplicationListener
    private lateinit var app: HeadlessApplication
    private lateinit var view: View
    private lateinit var files: Files
    private val graphics = ViewGraphics()
    private val input = ViewInput()
    private var created = false
    private var resumed = false
    private var lastFrameMs = 0L

    private val frame = object : Runnable {
        override fun run() {
            if (!resumed) return
            step()
            // Frames are posted every 16 ms on the main looper, whereas the libGDX Android backend
            // renders on its GLSurfaceView's own render thread.
            handler.postDelayed(this, FRAME_MS)
        }
    }

    fun initializeForView(listener: ApplicationListener): View {
        this.listener = listener
        // The headless backend loads the natives and serves Gdx.app, net and audio; its own loop
        // is stopped at once, frames are stepped here.
        app = object : HeadlessApplication(object : ApplicationAdapter() {}) {
            init {
                exit()
                mainLoopThread.join(5000)
            }
        }
        files = AssetFiles(requireContext())
        input.multitouch = requireContext().packageManager
            .hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
        view = View(requireContext())
        view.setOnTouchListener { _, event -> input.onTouch(event); true }
        // The returned view is a plain View that never draws; the Android backend returns its GL
        // surface view.
        return view
    }

    private fun install() {
        Gdx.app = app
        Gdx.files = files
        Gdx.graphics = graphics
        Gdx.input = input
        Gdx.gl = graphics.gl
        Gdx.gl20 = graphics.gl
        Gdx.gl30 = null
    }

    private fun step() {
        val width = view.width
        val height = view.height
        if (width == 0 || height == 0) return
        install()
        val now = SystemClock.uptimeMillis()
        graphics.frameDelta = if (created) (now - lastFrameMs) / 1000f else 0f
        lastFrameMs = now
        if (!created) {
            graphics.setSize(width, height)
            listener.create()
            listener.resize(width, height)
            created = true
        } else if (width != graphics.width || height != graphics.height) {
            graphics.setSize(width, height)
            listener.resize(width, height)
        }
        app.executeRunnables()
        input.processEvents()
        graphics.incrementFrameId()
        listener.render()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        install()
        input.register(requireContext())
        if (created) {
            lastFrameMs = SystemClock.uptimeMillis()
            listener.resume()
        }
        handler.post(frame)
    }

    override fun onPause() {
        resumed = false
        handler.removeCallbacks(frame)
        input.unregister()
        if (created) listener.pause()
        super.onPause()
    }

    override fun onDestroy() {
        if (created) {
            install()
            listener.dispose()
            created = false
        }
        super.onDestroy()
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}

/** The view's size and the stepped frame time; its GL draws nothing. */
private class ViewGraphics : MockGraphics() {
    private var w = 0
    private var h = 0
    var frameDelta = 0f
    val gl = nullGl()

    fun setSize(width: Int, height: Int) {
        w = width
        h = height
    }

    override fun getGL20() = gl
    override fun getWidth() = w
    override fun getHeight() = h
    override fun getBackBufferWidth() = w
    override fun getBackBufferHeight() = h
    override fun getDeltaTime() = frameDelta
    override fun getRawDeltaTime() = frameDelta
}

/** A GL20 that draws nothing: handles are non-zero, shaders compile and link, the rest is 0. */
private fun nullGl(): GL20 {
    val ids = AtomicInteger()
    // Every GL20 call lands in this proxy and draws nothing, whereas the Android backend drives a
    // real OpenGL ES context.
    return Proxy.newProxyInstance(GL20::class.java.classLoader, arrayOf(GL20::class.java)) { _, m, args ->
        when (m.name) {
            "glGetShaderiv", "glGetProgramiv" -> {
                // A compile or link status query always reads 1, so shaders never fail here as
                // they can on a device's driver.
                val ok = args[1] == GL20.GL_COMPILE_STATUS || args[1] == GL20.GL_LINK_STATUS
                (args[2] as IntBuffer).put(0, if (ok) 1 else 0)
                null
            }
            "glCreateShader", "glCreateProgram", "glGenTexture", "glGenBuffer", "glGenFramebuffer",
            "glGenRenderbuffer" -> ids.incrementAndGet()
            "glCheckFramebufferStatus" -> GL20.GL_FRAMEBUFFER_COMPLETE
            "glGetString", "glGetShaderInfoLog", "glGetProgramInfoLog", "toString" -> ""
            "hashCode" -> 0
            "equals" -> false
            else -> when (m.returnType) {
                Integer.TYPE -> 0
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        }
    } as GL20
}

/** Touches of the view and the accelerometer, as Gdx.input; events reach the processor at frame start. */
private class ViewInput : MockInput(), SensorEventListener {
    private val touched = BooleanArray(MAX_POINTERS)
    private val xs = IntArray(MAX_POINTERS)
    private val ys = IntArray(MAX_POINTERS)
    private val events = ArrayList<(InputProcessor) -> Unit>()
    private val accelerometer = FloatArray(3)
    private var sensorManager: SensorManager? = null
    private var processor: InputProcessor? = null
    private var eventTimeNanos = 0L
    var multitouch = false

    @Synchronized
    fun onTouch(e: MotionEvent) {
        val index = e.actionIndex
        val pointer = e.getPointerId(index)
        if (pointer >= MAX_POINTERS) return
        val x = e.getX(index).toInt()
        val y = e.getY(index).toInt()
        val time = e.eventTime * 1_000_000
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                touched[pointer] = true
                xs[pointer] = x
                ys[pointer] = y
                events += { eventTimeNanos = time; it.touchDown(x, y, pointer, Input.Buttons.LEFT) }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                touched[pointer] = false
                events += { eventTimeNanos = time; it.touchUp(x, y, pointer, Input.Buttons.LEFT) }
            }
            MotionEvent.ACTION_MOVE -> for (i in 0 until e.pointerCount) {
                val p = e.getPointerId(i)
                if (p >= MAX_POINTERS) continue
                val px = e.getX(i).toInt()
                val py = e.getY(i).toInt()
                xs[p] = px
                ys[p] = py
                events += { eventTimeNanos = time; it.touchDragged(px, py, p) }
            }
        }
    }

    fun processEvents() {
        val pending = synchronized(this) { ArrayList(events).also { events.clear() } }
        pending.forEach { event -> processor?.let(event) }
    }

    fun register(context: Context) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        if (manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)) sensorManager = manager
    }

    fun unregister() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
    }

    @Synchronized
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type == Sensor.TYPE_ACCELEROMETER) event.values.copyInto(accelerometer, 0, 0, 3)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    @Synchronized override fun isTouched(pointer: Int) = pointer in touched.indices && touched[pointer]
    @Synchronized override fun isTouched() = touched.any { it }
    @Synchronized override fun getX(pointer: Int) = xs[pointer]
    @Synchronized override fun getY(pointer: Int) = ys[pointer]
    override fun getX() = getX(0)
    override fun getY() = getY(0)
    override fun getMaxPointers() = MAX_POINTERS
    override fun getCurrentEventTime() = eventTimeNanos
    @Synchronized override fun getAccelerometerX() = accelerometer[0]
    @Synchronized override fun getAccelerometerY() = accelerometer[1]
    @Synchronized override fun getAccelerometerZ() = accelerometer[2]
    override fun setInputProcessor(processor: InputProcessor?) { this.processor = processor }
    override fun getInputProcessor() = processor
    /**
     * Only these two can read true; every other peripheral reads false, though the Android backend
     * reports the on-screen keyboard, for one, as available.
     */
    override fun isPeripheralAvailable(peripheral: Input.Peripheral) = when (peripheral) {
        Input.Peripheral.Accelerometer -> sensorManager != null
        Input.Peripheral.MultitouchScreen -> multitouch
        else -> false
    }

    companion object {
        const val MAX_POINTERS = 20
    }
}

/** Gdx.files whose internal files are the app's assets, as on a device; the rest as on a desktop. */
private class AssetFiles(context: Context, private val desktop: Files = HeadlessFiles()) : Files by desktop {
    private val assets = context.assets

    override fun internal(path: String): FileHandle = AssetFileHandle(assets, path)

    /**
     * Local and external files resolve as on a desktop through HeadlessFiles, whereas the Android
     * backend puts local files in the app's private storage.
     */
    override fun getFileHandle(path: String, type: Files.FileType): FileHandle =
        if (type == Files.FileType.Internal) internal(path) else desktop.getFileHandle(path, type)
}

private class AssetFileHandle(private val assets: android.content.res.AssetManager, path: String) :
    FileHandle(path.replace('\\', '/'), Files.FileType.Internal) {
    override fun read(): InputStream = try {
        assets.open(path())
    } catch (e: IOException) {
        throw GdxRuntimeException("Error reading file: ${path()} (Internal)", e)
    }

    override fun exists() = try {
        assets.open(path()).close()
        true
    } catch (e: IOException) {
        !assets.list(path()).isNullOrEmpty()
    }

    override fun child(name: String) = AssetFileHandle(assets, if (path().isEmpty()) name else "${path()}/$name")
    override fun sibling(name: String) = parent().child(name)
    override fun parent() = AssetFileHandle(assets, file.parent ?: "")
}
