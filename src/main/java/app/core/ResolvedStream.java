/*
 * Immutable value holding a main stream link, three fixed-quality variants and a subtitle link,
 * with field-by-field equality, hashing and a readable string form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedStream {
    public final String streamUrl;
    public final String stream1080p;
    public final String stream720p;
    public final String stream360p;
    public final String subtitleUrl;

    public ResolvedStream(String streamUrl, String stream1080p, String stream720p, String stream360p, String subtitleUrl) {
        this.streamUrl = streamUrl;
        this.stream1080p = stream1080p;
        this.stream720p = stream720p;
        this.stream360p = stream360p;
        this.subtitleUrl = subtitleUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedStream)) {
            return false;
        }
        ResolvedStream resolvedStream = (ResolvedStream) obj;
        // Fields are compared with null-tolerant equality, so two instances match when each of the
        // five fields is equal or null on both sides.
        return Intrinsics.areEqual(this.streamUrl, resolvedStream.streamUrl) && Intrinsics.areEqual(this.stream1080p, resolvedStream.stream1080p) && Intrinsics.areEqual(this.stream720p, resolvedStream.stream720p) && Intrinsics.areEqual(this.stream360p, resolvedStream.stream360p) && Intrinsics.areEqual(this.subtitleUrl, resolvedStream.subtitleUrl);
    }

    @Override
    public final int hashCode() {
        // The hash starts from streamUrl's hash times 31 and passes through TextStyler.combineHash
        // once per quality link with 31 as the factor; the subtitle hash is added last without a
        // multiplier.
        return this.subtitleUrl.hashCode() + TextStyler.combineHash(TextStyler.combineHash(TextStyler.combineHash(this.streamUrl.hashCode() * 31, 31, this.stream1080p), 31, this.stream720p), 31, this.stream360p);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResolvedStream(streamUrl=");
        builder.append(this.streamUrl);
        builder.append(", stream1080p=");
        builder.append(this.stream1080p);
        builder.append(", stream720p=");
        builder.append(this.stream720p);
        builder.append(", stream360p=");
        builder.append(this.stream360p);
        builder.append(", subtitleUrl=");
        // The subtitle link and the closing parenthesis finish the string, giving a form such as
        // ResolvedStream(streamUrl=a, stream1080p=b, stream720p=c, stream360p=d, subtitleUrl=e).
        return TextStyler.appendTail(builder, this.subtitleUrl, ")");
    }
}
