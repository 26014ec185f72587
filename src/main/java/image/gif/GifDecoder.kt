/*
 * Decodes GIF bytes into an animated MovieDrawable using Android's Movie. The Factory checks the
 * header and returns null for anything else, so other decoders can be tried. decode can pass the
 * bytes through FrameDelaySource, which raises frame delays below two hundredths of a second. It
 * then decodes on an interruptible thread, picks a bitmap config and applies the request's repeat
 * count, callbacks and transformation.
 */
package image.gif

import android.graphics.Bitmap
import android.graphics.Movie
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.decode.isGif
import coil.drawable.MovieDrawable
import coil.fetch.SourceResult
import coil.request.Options
import coil.request.animatedTransformation
import coil.request.animationEndCallback
import coil.request.animationStartCallback
import coil.request.repeatCount
import coil.util.animatable2CompatCallbackOf
import coil.util.isHardware
import kotlinx.coroutines.runInterruptible
import okio.buffer

/**
 * A [Decoder] that uses [Movie] to decode GIFs.
 */
class GifDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val enforceMinimumFrameDelay: Boolean,
) : Decoder {

    override suspend fun decode(): DecodeResult = runInterruptible {
        val source = if (enforceMinimumFrameDelay) FrameDelaySource(this.source.source()).buffer() else this.source.source()

        // use closes the stream after decoding. The check throws IllegalStateException when Movie
        // yields null or a zero size.
        val movie = source.use { Movie.decodeStream(it.inputStream()) }
        check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }
        val drawable = MovieDrawable(
            movie,
            if (movie.isOpaque && this.options.allowRgb565) {
                Bitmap.Config.RGB_565
            } else {
                if (this.options.config.isHardware) Bitmap.Config.ARGB_8888 else this.options.config
            },
            this.options.scale,
        )
        // An unset repeat count is passed as -1.
        this.options.parameters.repeatCount().let { drawable.setRepeatCount(it ?: -1) }
        // A callback is registered only when a start or an end callback is set.
        this.options.parameters.animationStartCallback()
            .let { value ->
                this.options.parameters.animationEndCallback()
                    .let { value2 -> if (value != null || value2 != null) drawable.registerAnimationCallback(animatable2CompatCallbackOf(value, value2)) }
            }
        drawable.setAnimatedTransformation(this.options.parameters.animatedTransformation())
        DecodeResult(drawable, false)
    }

    class Factory @JvmOverloads constructor(
        /**
         * @see GifDecoder
         */
        private val enforceMinimumFrameDelay: Boolean = true,
    ) : Decoder.Factory {

        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
            if (!DecodeUtils.isGif(result.source.source())) return null
            return GifDecoder(result.source, options, enforceMinimumFrameDelay)
        }

        /**
         * All Factory instances are equal whatever their enforceMinimumFrameDelay flag is, and
         * hashCode matches that.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = javaClass.hashCode()
    }

    companion object
}
