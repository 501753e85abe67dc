/*
 * Tests the asset-pack request tasks against an in-process IBinder made with
 * java.lang.reflect.Proxy. Every call to transact is decoded into a Sent record in call order.
 * Each request writes an interface token, the package name, a request bundle (absent for code 10),
 * a common bundle holding a version int, and a callback binder. Setting failing makes every
 * transact throw RemoteException. Further tests cover ServiceConnectionManager running its queued
 * work once a connection arrives, and the providers that choose which component to build from an
 * integer kind.
 */
package oblanex

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.tasks.TaskCompletionSource
import ipc.AssetModuleServiceProxy
import ipc.CachingProvider
import ipc.ManagerServiceConnection
import ipc.ServiceConnectionManager
import logging.Logger
import oblanex.internal.AssetPackExtractionService
import oblanex.internal.ChunkTransferTask
import oblanex.internal.ComponentFactory
import oblanex.internal.ContextModule
import oblanex.internal.KeepAliveCallback
import oblanex.internal.LazyProvider
import oblanex.internal.ModuleCompletedStub
import oblanex.internal.ModuleCompletedTask
import oblanex.internal.PackCleaner
import oblanex.internal.PackConfig
import oblanex.internal.PackExtractor
import oblanex.internal.PackFileResolver
import oblanex.internal.PackInstallerBridge
import oblanex.internal.PackIntegrityChecker
import oblanex.internal.PackMerger
import oblanex.internal.PackSessionState
import oblanex.internal.PackStore
import oblanex.internal.ServiceCallbackStub
import oblanex.internal.ServiceConnectionTask
import oblanex.internal.SessionFactory
import oblanex.internal.SessionFailedTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.core.CompositeHandler
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class OblanexInternalTest {
    /**
     * Every parcel must start with this token, because the reader checks it with enforceInterface
     * before reading anything else.
     */
    private val descriptor = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService"

    /** One request as the service reads it: transaction code, package name, request bundle (null when absent), callback. */
    data class Sent(val code: Int, val packageName: String?, val request: Map<String, Any?>?, val version: Int, val callback: IBinder?)

    private val sent = ArrayList<Sent>()
    /**
     * When true, every transact throws, which looks to the tasks like a remote that has died.
     */
    private var failing = false

    /** A remote binder that reads each one-way transaction, or fails it with RemoteException. */
    private val binder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBinder::class.java)) { _, method, args ->
        when (method.name) {
            "transact" -> {
                if (failing) throw RemoteException("dead")
                val data = args[1] as Parcel
                // Rewinds before reading, since the sender leaves the position at the end of what
                // it wrote.
                data.setDataPosition(0)
                data.enforceInterface(descriptor)
                val packageName = data.readString()
                val code = args[0] as Int
                // keepAlive (10) sends the common bundle alone; a 1 marks each bundle present.
                val bundles = (1..(if (code == 10) 1 else 2)).map { assertEquals(1, data.readInt()); Bundle.CREATOR.createFromParcel(data) }
                // With two bundles the first is the request, flattened to a key map for
                // comparison. The last bundle is always the common one, from which the version is
                // read.
                val request = if (bundles.size == 2) bundles[0].let { b -> b.keySet().associateWith { b.get(it) } } else null
                sent.add(Sent(code, packageName, request, bundles.last().getInt("playcore_version_code"), data.readStrongBinder()))
                // Returning true reports the transaction as delivered.
                true
            }
            else -> null
        }
    } as IBinder

    /**
     * The service proxy is set up front, so the tasks send at once without binding.
     */
    private fun manager() = ServiceConnectionManager(Logger("test")).apply { service = AssetModuleServiceProxy(binder, descriptor, 0) }
    private val service = AssetPackExtractionService("tv.app", manager(), manager())

    @Test
    fun requestsCarryTheirTransactionBundleAndCallback() {
        val done = TaskCompletionSource<Any?>()
        // The last argument picks the request: 0 sends code 6 and 1 sends code 11, both with the
        // same chunk bundle, and they get callbacks of kind 2 and 1.
        ChunkTransferTask(service, null, 4, "pack", "slice", 2, done, 0).run()
        ChunkTransferTask(service, null, 4, "pack", "slice", 2, done, 1).run()
        ModuleCompletedTask(service, null, 4, "pack", done, 3).run()
        SessionFailedTask(service, null, 4, done).run()
        ServiceConnectionTask(service, null, done).run()
        val chunk = mapOf("session_id" to 4, "module_name" to "pack", "slice_id" to "slice", "chunk_number" to 2)
        assertEquals(listOf(6 to chunk, 11 to chunk, 7 to mapOf("session_id" to 4, "module_name" to "pack"), 9 to mapOf("session_id" to 4), 10 to null),
            sent.map { it.code to it.request })
        // Every request carries the service's package name and the same version value, 20003.
        assertTrue(sent.all { it.packageName == "tv.app" && it.version == 20003 })
        assertEquals(listOf(2, 1), sent.take(2).map { (it.callback as ServiceCallbackStub).kind })
        // The status given as ModuleCompletedTask's last argument travels in its callback stub.
        assertEquals(3, (sent[2].callback as ModuleCompletedStub).status)
        assertEquals(3, (sent[3].callback as ServiceCallbackStub).kind)
        assertTrue(sent[4].callback is KeepAliveCallback)
    }

    @Test
    fun onlyTheChunkDescriptorRequestFailsItsTaskWhenTheServiceIsGone() {
        // With the service failing, the kind-0 chunk request and the session-failed request leave
        // their task incomplete; only the kind-1 chunk request fails its task, with the
        // RemoteException as cause.
        failing = true
        val notified = TaskCompletionSource<Any?>()
        ChunkTransferTask(service, null, 1, "pack", "slice", 0, notified, 0).run()
        SessionFailedTask(service, null, 1, notified).run()
        assertFalse(notified.task.isComplete)
        val descriptorRequest = TaskCompletionSource<Any?>()
        ChunkTransferTask(service, null, 1, "pack", "slice", 0, descriptorRequest, 1).run()
        assertTrue(descriptorRequest.task.exception!!.cause is RemoteException)
    }

    @Test
    fun connectingRunsTheWaitingCallsOnceBindingIsDone() {
        // Simulates a bind in progress with two calls queued behind it.
        val manager = ServiceConnectionManager(Logger("test")).apply { bindingInProgress = true }
        val seen = ArrayList<Boolean>()
        manager.pendingTasks.add(Runnable { seen.add(manager.bindingInProgress) })
        manager.pendingTasks.add(Runnable { seen.add(manager.service != null) })
        // The connection clears bindingInProgress and sets the service before it runs the queue,
        // so the queued calls see false and a non-null service; the queue is then emptied.
        ServiceConnectionTask(ManagerServiceConnection(manager), binder).run()
        assertEquals(listOf(false, true), seen)
        assertTrue(manager.pendingTasks.isEmpty())
        assertSame(binder, (manager.service as AssetModuleServiceProxy).binder)
    }

    @Test
    fun providersBuildTheirComponentByKind() {
        val context = RuntimeEnvironment.getApplication()
        val module = CompositeHandler(ContextModule(context), 2)
        // Kind 0 builds a PackFileResolver, and kind 1 builds a PackInstallerBridge.
        assertTrue(ComponentFactory(module, 0).get() is PackFileResolver)
        assertTrue(ComponentFactory(module, 1).get() is PackInstallerBridge)
        // Kind 2 returns the app's local_testing_dir metadata, and null while none is set.
        assertNull(ComponentFactory(module, 2).get())
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("local_testing_dir", "local") }
        assertEquals("local", ComponentFactory(module, 2).get())

        val store = PackStore()
        val forwarding = LazyProvider()
        // Without a delegate, get throws IllegalStateException; once one is set, get forwards to
        // it.
        assertThrows(IllegalStateException::class.java) { forwarding.get() }
        forwarding.delegate = CachingProvider { store }
        assertSame(store, forwarding.get())
        // Built with a provider, the LazyProvider wraps that provider's value in a PackCleaner.
        assertSame(store, (LazyProvider(CachingProvider { store }).get() as PackCleaner).store)

        val state = PackSessionState()
        val checker = PackIntegrityChecker()
        val config = PackConfig()
        // Kind 0 builds a PackExtractor, taking its fields in argument order. stateProvider is the
        // forwarding provider, so it yields the store.
        val extractor = SessionFactory(CachingProvider { store }, forwarding, CachingProvider { "executor" }, CachingProvider { state }, CachingProvider { checker }, 0).get() as PackExtractor
        assertEquals(listOf(store, store, "executor", state, checker),
            listOf(extractor.store, extractor.stateProvider.get(), extractor.executorProvider.get(), extractor.sessionState, extractor.integrityChecker))
        // Kind 1 builds a PackMerger, which keeps its third argument's value as config and its
        // fourth as a provider.
        val merger = SessionFactory(CachingProvider { store }, forwarding, CachingProvider { config }, CachingProvider { "settings" }, CachingProvider { state }, 1).get() as PackMerger
        assertEquals(listOf(store, store, config, "settings", state),
            listOf(merger.store, merger.stateProvider.get(), merger.config, merger.configProvider.get(), merger.sessionState))
    }
}
