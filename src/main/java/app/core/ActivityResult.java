/*
 * Carries an activity's result code and an optional Intent, writes them to a Parcel, and formats
 * them readably for logging.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.m20;

public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(1);

    public final int resultCode;

    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        super();
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{resultCode=");
        int i = this.resultCode;
        String text;
        // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED, so they print by
        // name; any other code prints as its number.
        if (i == -1) {
            text = "RESULT_OK";
        } else if (i != 0) {
            text = String.valueOf(i);
        } else {
            text = "RESULT_CANCELED";
        }

        sb.append(text)
                .append(", data=")
                .append(this.data)
                .append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        m20.o(dest, "dest");
        dest.writeInt(this.resultCode);
        Intent data = this.data;
        // A 0/1 flag comes before the Intent so that a null Intent can be written; whatever reads
        // this Parcel must read the int, then the flag, then the Intent only when the flag is 1.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, i);
        }
    }
}
