// Stand-in for Glide's package-private ImageHeaderParserUtils.OrientationReader.
package c.b.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface k {
    int a(ImageHeaderParser parser) throws IOException;
}
