// Stand-in for the Google Maps SDK's BitmapDescriptorFactory: decodes a drawable resource of the
// running application with BitmapFactory, and fails, as the real one does, when the resource is
// missing or is not a bitmap image (PNG, JPEG, GIF, WebP or BMP), e.g. a vector or XML drawable.
// The file's signature is checked first, because Robolectric's legacy graphics decode anything.
package com.google.android.gms.maps.model;

import android.app.ActivityThread;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        Resources resources = ActivityThread.currentApplication().getResources();
        Bitmap bitmap = null;
        try {
            if (isBitmapFile(resources, resourceId)) {
                bitmap = BitmapFactory.decodeResource(resources, resourceId);
            }
        } catch (Resources.NotFoundException | IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Failed to decode image. The provided image must be a Bitmap.");
        }
        return new BitmapDescriptor(bitmap);
    }

    private static boolean isBitmapFile(Resources resources, int resourceId) throws IOException {
        byte[] head = new byte[12];
        int n = 0;
        try (InputStream in = resources.openRawResource(resourceId)) {
            for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; ) {
                n += r;
            }
        }
        String ascii = new String(head, 0, n, "ISO-8859-1");
        return ascii.startsWith("\u0089PNG") || ascii.startsWith("\u00ff\u00d8") || ascii.startsWith("GIF8")
                || (ascii.startsWith("RIFF") && ascii.startsWith("WEBP", 8)) || ascii.startsWith("BM");
    }
}
