package standin.backend

import java.net.URI

/** Runs the backend stand-in for the tests, on the address surefire gives the app (app.backend.url). */
object TestBackend {
    const val ACCOUNT = "demo@example.com"
    const val PASSWORD = "Demo1234"
    private var backend: StandInBackend? = null

    @Synchronized
    fun ensureStarted(): StandInBackend {
        return backend ?: StandInBackend.start(URI(System.getProperty("app.backend.url")).port).also { backend = it }
    }
}
