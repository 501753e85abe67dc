// Stand-in: the background job that ChannelRepository.load runs to load emoji font metadata; no font loader is had here, so it reports the load as failed.
package app.media

import androidx.emoji2.text.EmojiCompat
import channel.ChannelRepository
import java.util.concurrent.ThreadPoolExecutor

class LoadTask(
    private val loader: ChannelRepository,
    private val callback: EmojiCompat.MetadataRepoLoaderCallback,
    private val executor: ThreadPoolExecutor
) : Runnable {
    override fun run() {
        callback.onFailed(UnsupportedOperationException("No emoji font metadata loader"))
        executor.shutdown()
    }
}
