// Stand-in for Glide's package-private ImageHeaderParserUtils.TypeReader.
package c.b.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface l {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
}
