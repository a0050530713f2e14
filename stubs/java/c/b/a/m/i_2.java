// Stand-in for Glide's ImageHeaderParserUtils orientation reader over a marked stream (reset after each parser).
package c.b.a.m;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

public final class i_2 implements k {
    private final InputStream is;
    private final ArrayPool pool;

    public i_2(InputStream is, ArrayPool pool) {
        this.is = is;
        this.pool = pool;
    }

    @Override
    public int a(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(is, pool);
        } finally {
            is.reset();
        }
    }
}
