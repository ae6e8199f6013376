package com.jallenor.entmail.and.background

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The periodic sync work, built by the worker factory the Application hands to WorkManager. */
@RunWith(RobolectricTestRunner::class)
class GetSyncDetailWorkerTest {
    private val worker = Executors.newSingleThreadExecutor()
    private fun <T> bg(block: () -> T): T = worker.submit(block).get()

    @After
    fun stop() {
        worker.shutdownNow()
    }

    @Test
    fun theSyncWorkStoresTheServersSyncDetails() {
        val app = RuntimeEnvironment.getApplication() as RediffApplication
        val graph = app.commonItemRepositoryComponent
        val mail = graph.provideMailItemRepository()
        bg {
            graph.provideLoginRepository().loginUser("alice@jallenor.com", "Alice#2024").blockingFirst()
            mail.fetchFolderListFromServer().blockingFirst()
        }
        // What a first sync leaves: a sync detail row from before any mail arrived.
        bg { (mail.mLocalDataSource as MailItemLocalDataSource).insertRalbeNixDetail(RalbeNixDetailData().apply { syncts = "0" }) }

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), app.backgroundManager,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        val work = app.backgroundManager.createWorker(app, GetSyncDetailWorker::class.java.name, params) as GetSyncDetailWorker

        assertEquals(ListenableWorker.Result.success(), bg { work.createWork().blockingGet() })
        // A free-mail account keeps its mails to the folder lists; the sync stores the server's sync details.
        val synced = bg { mail.getLastMailItem().blockingGet() }.single()
        assertTrue(synced.syncts!!.toLong() > 0)
        executor.shutdownNow()
    }

    companion object {
        // The Application builds its graph, and the API base URL with it, before each test: the stand-in starts first.
        @JvmStatic @BeforeClass
        fun startServer() = SignedIn.startServer()

        @JvmStatic @AfterClass
        fun stopServer() = SignedIn.stopServer()
    }
}
