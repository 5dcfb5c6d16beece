/*
 * Displays a scrolling list of football fixtures grouped under league headings, and opens a detail
 * dialog for one match. The items list mixes LeagueHeaderItem and LiveEventItem objects.
 * getItemViewType maps them to view types 0 and 1, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills each recycled row from its item, resetting every view it
 * touches. showMatchStats reads JSON strings carried by a LiveEvent and stacks standings,
 * head-to-head, statistics, events and lineups into a ScrollView shown in a dialog. It uses the
 * static row helpers and buildLineupView, which draws a pitch with player markers placed from the
 * formation string.
 */
package app.core;

import com.bumptech.glide.RequestBuilder;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixlerix.app.R;
import com.ixlerix.app.models.LiveEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows come only from the items list: each position is either a league header or a match card, and
 * an object of any other class makes getItemViewType throw rather than fall back to a default
 * type.
 */
public final class LiveEventAdapter extends RecyclerView.Adapter {
    /** View type of league header rows; event rows are type 1. */
    public static final int TYPE_HEADER = 0;

    /**
     * Held by reference exactly as the caller passed it, with no copy. The adapter only reads it,
     * by position, so after changing its contents the caller must notify the adapter before the
     * next layout pass.
     */
    public final ArrayList items;
    /**
     * Single-argument callback kept for the adapter's lifetime; the click listeners set up in
     * onBindViewHolder are given the adapter itself rather than this field.
     */
    public final Function1 listener;

    /**
     * Both arguments are stored as given without null checks, so a null list fails later, in
     * getItemCount, rather than here.
     */
    public LiveEventAdapter(ArrayList arrayList, Function1 listener) {
        this.items = arrayList;
        this.listener = listener;
    }

    /**
     * Appends one three-column row to linearLayout: the home value (str2) on the left, the label
     * (str) in the middle and the away value (str3) on the right, so the label comes first in the
     * argument list but sits in the centre. With z true the row is a team-name header: values are
     * bold, blue and 12sp, padding is 4 above and 12 below, and no divider follows. Example:
     * ("Rank", "#3", "#7", false) shows #3 | Rank | #7 in white with a divider under it.
     */
    public static void addStatRow(LinearLayout linearLayout, Context context, String str, String str2, String str3, boolean z) {
        LinearLayout linearLayout2 = new LinearLayout(context);
        // Orientation 0 lays the cells out horizontally, and gravity 16 centres them vertically
        // within the row.
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(16);
        // Padding is in raw pixels, not dp, so the row spacing looks smaller on dense screens.
        linearLayout2.setPadding(0, z ? 4 : 8, 0, z ? 12 : 8);
        int iParseColor = z ? Color.parseColor("#4DA6FF") : Color.WHITE;
        TextView textView = new TextView(context);
        textView.setText(str2);
        textView.setTextSize(z ? 12.0f : 14.0f);
        textView.setTextColor(iParseColor);
        // Gravity 17 centres the text both ways inside its cell; typeface style 1 below is bold,
        // applied only in the header row.
        textView.setGravity(17);
        if (z) {
            textView.setTypeface(null, 1);
        }
        // Zero width with weight 1 gives each value cell a quarter of the row, while the label,
        // with weight 2, takes the remaining half.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout2.addView(textView);
        TextView textView2 = new TextView(context);
        textView2.setText(str);
        textView2.setTextSize(11.0f);
        // The label is grey 11sp whatever z is, so only the value cells show whether the row is a
        // header.
        textView2.setTextColor(Color.parseColor("#888888"));
        textView2.setGravity(17);
        textView2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 2.0f));
        linearLayout2.addView(textView2);
        TextView textView3 = new TextView(context);
        textView3.setText(str3);
        textView3.setTextSize(z ? 12.0f : 14.0f);
        textView3.setTextColor(iParseColor);
        textView3.setGravity(17);
        if (z) {
            textView3.setTypeface(null, 1);
        }
        textView3.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout2.addView(textView3);
        linearLayout.addView(linearLayout2);
        // Header rows stop here so the team names sit directly above the first stat row with no
        // separator line.
        if (z) {
            return;
        }
        View view = new View(context);
        // Full-width (-1) divider exactly 1 pixel high, added to the parent after the row rather
        // than inside it.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        view.setBackgroundColor(Color.parseColor("#1A1A1A"));
        linearLayout.addView(view);
    }

    /**
     * Adds a single TextView with the given text, size in sp, colour, bold flag z and gravity i,
     * padded 4px above and below; callers pass 17 to centre it, or reach the start gravity through
     * addStartTextLine.
     */
    public static void addTextLine(LinearLayout linearLayout, Context context, String text, float textSize, int textColor, boolean z, int i) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        if (z) {
            textView.setTypeface(null, 1);
        }
        textView.setGravity(i);
        textView.setPadding(0, 4, 0, 4);
        linearLayout.addView(textView);
    }

    // Start-aligned text line; when bit 0x20 of the mask is set, bold falls back to false
    public static void addStartTextLine(LiveEventAdapter adapter, LinearLayout linearLayout, Context context, String text, float textSize, int textColor, boolean z, int mask) {
        // Callers pass 64 (0x40), whose 0x20 bit is clear, so a bold request stays bold, as in
        // section titles. 96 (0x60) has the bit set, so the text is drawn normal even when z is
        // true.
        boolean bold = (mask & 0x20) != 0 ? false : z;
        // 8388611 is the start gravity, so lines align left in left-to-right layouts and right in
        // right-to-left ones.
        addTextLine(linearLayout, context, text, textSize, textColor, bold, 8388611);
    }

    /**
     * Builds a drawn pitch for one team: a green FrameLayout with markings, then one marker per
     * starting player, laid out in rows taken from a formation string such as "4-3-3". Outfield
     * players fill the formation lines in JSON order, the rows are flipped so the last line is at
     * the top, and goalkeepers go in a row at the bottom. i is the fill colour of outfield
     * markers. A checked exception, such as a JSONException from a non-object entry, reaches the
     * caller unchanged through rethrow.
     */
    public static LinearLayout buildLineupView(Context context, String str, JSONArray jSONArray, int i) {
        try {
            // Usable width is the screen width minus 60dp. Example at 1080px wide and density 3:
            // 1080 - 180 = 900px, which gives a pitch height i5 of 1.45 × 900 = 1305px.
            int i4 = context.getResources().getDisplayMetrics().widthPixels - dpToPx(context, 60);
            double d = i4;
            int i5 = (int) (1.45d * d);
            // #55FFFFFF is white with low alpha, used for every pitch marking so the lines stay
            // faint over the green.
            int iParseColor = Color.parseColor("#55FFFFFF");
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(1);
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            linearLayout2.setPadding(dpToPx(context, 8), dpToPx(context, 8), dpToPx(context, 8), dpToPx(context, 4));
            FrameLayout frameLayout = new FrameLayout(context);
            // The pitch height is fixed at 1.45 times the usable width, so its proportions stay
            // the same across screen sizes.
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, i5));
            // Vertical gradient, dark at both ends and lighter in the middle, with 8dp corners
            // that match the border overlay added last.
            GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#1B5E20"), Color.parseColor("#2E7D32"), Color.parseColor("#1B5E20")});
            gradientDrawable2.setCornerRadius(dpToPx(context, 8));
            frameLayout.setBackground(gradientDrawable2);
            // Clipping of child drawing is turned off on the pitch; the two goal bars below use
            // negative margins to reach past its top and bottom edges.
            frameLayout.setClipChildren(false);
            View view = new View(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, dpToPx(context, 1));
            // Halfway line: full width and 1dp high, with gravity 16 centring it vertically.
            layoutParams.gravity = 16;
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(iParseColor);
            frameLayout.addView(view);
            View view2 = new View(context);
            int iDpToPx = dpToPx(context, 70);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(iDpToPx, iDpToPx);
            // Centre circle: a 70dp oval (shape 1) with a transparent fill (colour 0) and only a
            // 1dp stroke, centred by gravity 17.
            layoutParams2.gravity = 17;
            view2.setLayoutParams(layoutParams2);
            GradientDrawable gradientDrawable3 = new GradientDrawable();
            gradientDrawable3.setShape(1);
            gradientDrawable3.setStroke(dpToPx(context, 1), iParseColor);
            gradientDrawable3.setColor(0);
            view2.setBackground(gradientDrawable3);
            frameLayout.addView(view2);
            View view3 = new View(context);
            // Centre spot: a filled 6dp dot at the same centre point.
            int iDpToPx2 = dpToPx(context, 6);
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(iDpToPx2, iDpToPx2);
            layoutParams3.gravity = 17;
            view3.setLayoutParams(layoutParams3);
            GradientDrawable gradientDrawable4 = new GradientDrawable();
            gradientDrawable4.setShape(1);
            gradientDrawable4.setColor(iParseColor);
            view3.setBackground(gradientDrawable4);
            frameLayout.addView(view3);
            View view4 = new View(context);
            // Top penalty box, 55% of the width and 15% of the height, pinned by gravity 49 (top
            // plus horizontal centre). At 900x1305 that is 495x195px.
            FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams((int) (0.55d * d), (int) (i5 * 0.15d));
            layoutParams4.gravity = 49;
            view4.setLayoutParams(layoutParams4);
            GradientDrawable gradientDrawable5 = new GradientDrawable();
            gradientDrawable5.setStroke(dpToPx(context, 1), iParseColor);
            gradientDrawable5.setColor(0);
            view4.setBackground(gradientDrawable5);
            frameLayout.addView(view4);
            View view5 = new View(context);
            // Top goal area inside it, 25% by 6% of the pitch; at 900x1305 that is 225x78px.
            FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams((int) (d * 0.25d), (int) (i5 * 0.06d));
            layoutParams5.gravity = 49;
            view5.setLayoutParams(layoutParams5);
            GradientDrawable gradientDrawable6 = new GradientDrawable();
            gradientDrawable6.setStroke(dpToPx(context, 1), iParseColor);
            gradientDrawable6.setColor(0);
            view5.setBackground(gradientDrawable6);
            frameLayout.addView(view5);
            View view6 = new View(context);
            FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams((int) (d * 0.12d), dpToPx(context, 6));
            layoutParams6.gravity = 49;
            // Goal bar 12% of the width and 6dp high; the negative top margin of half its height
            // shifts it half above the top edge of the pitch.
            layoutParams6.topMargin = -dpToPx(context, 3);
            view6.setLayoutParams(layoutParams6);
            GradientDrawable gradientDrawable7 = new GradientDrawable();
            // Colour -1 is opaque white, so the goals are solid bars rather than outlines.
            gradientDrawable7.setColor(-1);
            gradientDrawable7.setCornerRadius(dpToPx(context, 3));
            view6.setBackground(gradientDrawable7);
            frameLayout.addView(view6);
            View view7 = new View(context);
            // The bottom half mirrors the top: the same box sizes are reused with gravity 81
            // (bottom plus horizontal centre).
            FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(layoutParams4.width, layoutParams4.height);
            layoutParams7.gravity = 81;
            view7.setLayoutParams(layoutParams7);
            GradientDrawable gradientDrawable8 = new GradientDrawable();
            gradientDrawable8.setStroke(dpToPx(context, 1), iParseColor);
            gradientDrawable8.setColor(0);
            view7.setBackground(gradientDrawable8);
            frameLayout.addView(view7);
            View view8 = new View(context);
            FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(layoutParams5.width, layoutParams5.height);
            layoutParams8.gravity = 81;
            view8.setLayoutParams(layoutParams8);
            GradientDrawable gradientDrawable9 = new GradientDrawable();
            gradientDrawable9.setStroke(dpToPx(context, 1), iParseColor);
            gradientDrawable9.setColor(0);
            view8.setBackground(gradientDrawable9);
            frameLayout.addView(view8);
            View view9 = new View(context);
            FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(layoutParams6.width, dpToPx(context, 6));
            layoutParams9.gravity = 81;
            // The negative bottom margin shifts the lower goal half below the bottom edge,
            // matching the top one.
            layoutParams9.bottomMargin = -dpToPx(context, 3);
            view9.setLayoutParams(layoutParams9);
            GradientDrawable gradientDrawable10 = new GradientDrawable();
            gradientDrawable10.setColor(-1);
            gradientDrawable10.setCornerRadius(dpToPx(context, 3));
            view9.setBackground(gradientDrawable10);
            frameLayout.addView(view9);
            View view10 = new View(context);
            // Outline drawn over everything else, filling the whole frame with a 2dp stroke and
            // the same 8dp corner radius as the background.
            view10.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            GradientDrawable gradientDrawable11 = new GradientDrawable();
            gradientDrawable11.setStroke(dpToPx(context, 2), iParseColor);
            gradientDrawable11.setColor(0);
            gradientDrawable11.setCornerRadius(dpToPx(context, 8));
            view10.setBackground(gradientDrawable11);
            frameLayout.addView(view10);
            ArrayList arrayList = new ArrayList();
            // The formation is split on hyphens into line sizes. "4-2-3-1" yields 4, 2, 3 and 1,
            // and any token that is not a whole number is skipped, so "4-x-2" gives 4 and 2.
            Iterator it = StringsKt.split(str, new String[]{"-"}, false, 0).iterator();
            while (it.hasNext()) {
                String trimmed = StringsKt.trim((CharSequence) (String) it.next()).toString();
                // Base-10 parse that yields null on invalid input or overflow; accumulates negatively
                Integer numIntOrNull = null;
                int length = trimmed.length();
                parse:
                if (length != 0) {
                    char first = trimmed.charAt(0);
                    // The parse accumulates the negated value, so the bound is -Integer.MAX_VALUE
                    // for a positive number and becomes Integer.MIN_VALUE only once a leading
                    // minus is seen.
                    int limit = -2147483647;
                    int index = 0;
                    boolean negative = false;
                    // Both '+' and '-' sort below '0', so any first character under '0' is either
                    // a sign or invalid; a lone sign with no digits gives null.
                    if (first < '0') {
                        if (length == 1) {
                            break parse;
                        }
                        if (first == '-') {
                            negative = true;
                            limit = Integer.MIN_VALUE;
                            index = 1;
                        } else if (first == '+') {
                            index = 1;
                        } else {
                            break parse;
                        }
                    }
                    // -59652323 is Integer.MIN_VALUE divided by 36, a cheap first bound. Only when
                    // the running value passes it is the exact bound limit / 10 computed, and
                    // passing that too means the next multiply would overflow.
                    int limitForMaxRadix = -59652323;
                    int limitBeforeMul = limitForMaxRadix;
                    int result = 0;
                    for (; index < length; index++) {
                        int digit = Character.digit((int) trimmed.charAt(index), 10);
                        if (digit < 0) {
                            break parse;
                        }
                        if (result < limitBeforeMul) {
                            if (limitBeforeMul != limitForMaxRadix) {
                                break parse;
                            }
                            limitBeforeMul = limit / 10;
                            if (result < limitBeforeMul) {
                                break parse;
                            }
                        }
                        result *= 10;
                        // If the multiply left less room than the digit needs, subtracting it
                        // would pass the limit, so the token is rejected. Example "12": 0 becomes
                        // -1, then -10 - 2 = -12, and the sign flip below gives 12.
                        if (result < limit + digit) {
                            break parse;
                        }
                        result -= digit;
                    }
                    // A positive token is flipped back from the negative accumulator; a negative
                    // one is already in its final form.
                    numIntOrNull = negative ? Integer.valueOf(result) : Integer.valueOf(-result);
                }
                if (numIntOrNull != null) {
                    arrayList.add(numIntOrNull);
                }
            }
            // With no usable numbers the empty pitch is returned at once and no players are drawn.
            if (arrayList.isEmpty()) {
                linearLayout2.addView(frameLayout);
                return linearLayout2;
            }
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            int length = jSONArray.length();
            for (int i6 = 0; i6 < length; i6++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i6);
                String strOptString = jSONObject.optString("pos", "");
                // A player is a goalkeeper when pos is exactly "G" or starts with "Goalkeep" in
                // any letter case; any other pos shorter than eight characters never matches. All
                // other players keep their JSON order as outfield players.
                if (Intrinsics.areEqual(strOptString, "G") || StringsKt.regionMatches(strOptString, 0, "Goalkeep", 0, 8, true)) {
                    arrayList2.add(jSONObject);
                } else {
                    arrayList3.add(jSONObject);
                }
            }
            ArrayList arrayList4 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            int i7 = 0;
            while (it2.hasNext()) {
                int iIntValue = ((Number) it2.next()).intValue();
                ArrayList arrayList5 = new ArrayList();
                // Each line takes the next n outfield players. Once they run out, the remaining
                // lines come out short or empty, and players beyond the formation total are never
                // drawn. Example: 4-3-3 with ten outfield players gives lines of players 0-3, 4-6
                // and 7-9.
                for (int i8 = 0; i8 < iIntValue; i8++) {
                    if (i7 < arrayList3.size()) {
                        arrayList5.add(arrayList3.get(i7));
                        i7++;
                    }
                }
                arrayList4.add(arrayList5);
            }
            // Reversing puts the last formation line, normally the forwards, in row 0 at the top,
            // and the goalkeepers, appended afterwards, form the bottom row.
            Collections.reverse(arrayList4);
            if (!arrayList2.isEmpty()) {
                arrayList4.add(arrayList2);
            }
            int size = arrayList4.size();
            int iDpToPx3 = dpToPx(context, 25);
            // Rows are spread over the pitch height minus a 25dp margin at top and bottom; markers
            // are 36dp across.
            int iDpToPx4 = (i5 - iDpToPx3) - dpToPx(context, 25);
            int iDpToPx5 = dpToPx(context, 36);
            Iterator it3 = arrayList4.iterator();
            int i9 = 0;
            while (it3.hasNext()) {
                int i10 = i9 + 1;
                if (i9 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                List list = (List) it3.next();
                // The row's y is its index times the usable height over the row count, plus the
                // top margin. Example with four rows, density 3 and a 1305px pitch: margin 75,
                // usable 1155, giving 75, 363, 652 and 941px. Since the index never reaches the
                // row count, the bottom row sits one step above the lower margin.
                int i11 = ((i9 * iDpToPx4) / (size < 1 ? 1 : size)) + iDpToPx3;
                int i12 = 0;
                for (Object obj : list) {
                    int i13 = i12 + 1;
                    if (i12 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    JSONObject jSONObject2 = (JSONObject) obj;
                    int size2 = list.size();
                    // The horizontal centre splits the width into size2 + 1 equal gaps; four
                    // players on a 900px width sit at 180, 360, 540 and 720px.
                    int i15 = (i4 * i13) / (size2 + 1);
                    String strOptString2 = jSONObject2.optString("number", "");
                    String strOptString3 = jSONObject2.optString("name", "");
                    String strOptString4 = jSONObject2.optString("pos", "");
                    String strOptString5 = jSONObject2.optString("photo", "");
                    Intrinsics.checkNotNull(strOptString3);
                    List strList = StringsKt.split(strOptString3, new String[]{" "}, false, 0);
                    // Only the text after the last space in the name is shown, so "A. B. Name"
                    // becomes "Name"; a name without spaces is shown whole.
                    String str2 = strList.isEmpty() ? null : (String) strList.get(strList.size() - 1);
                    if (str2 == null) {
                        str2 = strOptString3;
                    }
                    FrameLayout frameLayout2 = new FrameLayout(context);
                    FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(dpToPx(context, 50), dpToPx(context, 55));
                    // Each marker is a 50x55dp frame. Shifting it left by 25dp centres it on the
                    // computed x, and shifting it up by 18dp puts the circle roughly on the row
                    // line.
                    layoutParams10.leftMargin = i15 - dpToPx(context, 25);
                    layoutParams10.topMargin = i11 - dpToPx(context, 18);
                    frameLayout2.setLayoutParams(layoutParams10);
                    ImageView imageView = new ImageView(context);
                    FrameLayout.LayoutParams layoutParams11 = new FrameLayout.LayoutParams(iDpToPx5, iDpToPx5);
                    layoutParams11.gravity = 49;
                    imageView.setLayoutParams(layoutParams11);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GradientDrawable gradientDrawable12 = new GradientDrawable();
                    gradientDrawable12.setShape(1);
                    // Only a pos of exactly "G" gets the orange fill. Other players, including
                    // those grouped as goalkeepers by a pos beginning "Goalkeep", use the team
                    // colour i.
                    gradientDrawable12.setColor(Intrinsics.areEqual(strOptString4, "G") ? Color.parseColor("#FF8F00") : i);
                    gradientDrawable12.setStroke(dpToPx(context, 2), Color.parseColor("#AAFFFFFF"));
                    imageView.setBackground(gradientDrawable12);
                    imageView.setClipToOutline(true);
                    imageView.setOutlineProvider(new CornerOutlineProvider(0));
                    Intrinsics.checkNotNull(strOptString5);
                    // A photo is requested only for a non-empty URL that does not contain
                    // "/0.png"; otherwise the marker keeps just its coloured circle background.
                    if (strOptString5.length() > 0 && !StringsKt.contains(strOptString5, "/0.png", false)) {
                        try {
                            // Glide crops the photo to a circle and shows a circle of the same
                            // colour while loading and on failure. Any exception thrown while
                            // building the request is ignored, which leaves the plain circle.
                            RequestBuilder request = Glide.with(context).load(strOptString5);
                            RequestBuilder croppedRequest = (RequestBuilder) request.circleCrop();
                            GradientDrawable placeholderCircle = new GradientDrawable();
                            placeholderCircle.setShape(1);
                            placeholderCircle.setColor(Intrinsics.areEqual(strOptString4, "G") ? Color.parseColor("#FF8F00") : i);
                            RequestBuilder placeholderRequest = (RequestBuilder) croppedRequest.placeholder(placeholderCircle);
                            GradientDrawable errorCircle = new GradientDrawable();
                            errorCircle.setShape(1);
                            errorCircle.setColor(Intrinsics.areEqual(strOptString4, "G") ? Color.parseColor("#FF8F00") : i);
                            ((RequestBuilder) placeholderRequest.error(errorCircle)).into(imageView);
                        } catch (Exception unused) {
                        }
                    }
                    frameLayout2.addView(imageView);
                    TextView textView = new TextView(context);
                    // Shirt number in a small dark box at the top end corner (gravity 8388661, top
                    // plus end), overlapping the photo.
                    textView.setText(strOptString2);
                    textView.setTextColor(-1);
                    textView.setTextSize(7.0f);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setGravity(17);
                    textView.setBackgroundColor(Color.parseColor("#CC000000"));
                    textView.setPadding(dpToPx(context, 3), 0, dpToPx(context, 3), 0);
                    FrameLayout.LayoutParams layoutParams12 = new FrameLayout.LayoutParams(-2, -2);
                    layoutParams12.gravity = 8388661;
                    textView.setLayoutParams(layoutParams12);
                    frameLayout2.addView(textView);
                    TextView textView2 = new TextView(context);
                    // The surname sits along the bottom of the marker on one line, with a black
                    // shadow (-16777216) so it stays readable over the green.
                    textView2.setText(str2);
                    textView2.setTextColor(-1);
                    textView2.setTextSize(7.0f);
                    textView2.setGravity(17);
                    textView2.setMaxLines(1);
                    textView2.setShadowLayer(3.0f, 1.0f, 1.0f, -16777216);
                    FrameLayout.LayoutParams layoutParams13 = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams13.gravity = 80;
                    textView2.setLayoutParams(layoutParams13);
                    frameLayout2.addView(textView2);
                    frameLayout.addView(frameLayout2);
                    i12 = i13;
                }
                i9 = i10;
            }
            linearLayout2.addView(frameLayout);
            return linearLayout2;
        } catch (Throwable thrown) {
            // Any Throwable, including a JSONException from getJSONObject, leaves the method
            // unchanged; passing it through rethrow only lets the compiler accept a checked
            // exception here.
            throw rethrow(thrown);
        }
    }

    /**
     * Converts dp to pixels using the display density and truncates the result; 25dp at density
     * 2.625 is 65.625, giving 65px.
     */
    public static int dpToPx(Context context, int i) {
        return (int) (i * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Maps each character of a results string to a coloured circle: W green, D yellow, L red,
     * anything else white, joined with no separator. "WWDL" gives green, green, yellow and red
     * circles, and an empty string gives an empty string. The limit of -1 means the result is
     * never truncated, so the "..." marker never appears.
     */
    public static String formToEmojis(String str) {
        ArrayList arrayList = new ArrayList(str.length());
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            arrayList.add(cCharAt == 'W' ? "🟢" : cCharAt == 'D' ? "🟡" : cCharAt == 'L' ? "🔴" : "⚪");
        }
        return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
    }

    /**
     * Counts headers and events together, since both are rows in the same list.
     */
    @Override // RecyclerView.Adapter

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Chooses each row's layout from the item's class: 0 for a LeagueHeaderItem, 1 for a
     * LiveEventItem.
     */
    @Override // RecyclerView.Adapter

    public final int getItemViewType(int i) {
        Object listItem = this.items.get(i);
        if (listItem instanceof LeagueHeaderItem) {
            return 0;
        }
        if (listItem instanceof LiveEventItem) {
            return 1;
        }
        // Any other object in items ends here with an exception, so every entry must be one of the
        // two row classes.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Fills a recycled holder from the item at position i. The holder's class matches the item
     * because onCreateViewHolder built it from this position's view type. Every view on an event
     * card, including its visibility and colour, is set on each bind, because the holder may still
     * show a different match from an earlier bind.
     */
    @Override // RecyclerView.Adapter

    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        TextView textView;
        String score;
        Object listItem = this.items.get(i);
        if (listItem instanceof LeagueHeaderItem) {
            LeagueViewHolder leagueViewHolder = (LeagueViewHolder) recyclerHolder;
            String str = ((LeagueHeaderItem) listItem).title;
            TextView textView2 = leagueViewHolder.leagueName;
            textView2.setText(str);
            // Header rows always get a dark grey background and a white title, whatever the
            // inflated layout defines.
            leagueViewHolder.itemView.setBackgroundColor(Color.parseColor("#3F3F3F"));
            textView2.setTextColor(-1);
            return;
        }
        if (listItem instanceof LiveEventItem) {
            // A new rounded drawable with 16px corners and a mostly opaque dark fill is created on
            // every bind.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(16.0f);
            gradientDrawable.setColor(Color.parseColor("#DD1E1E1E"));
            RecyclerView.ViewHolder it = recyclerHolder;
            it.itemView.setBackground(gradientDrawable);
            ViewGroup.LayoutParams layoutParams = it.itemView.getLayoutParams();
            // The 12px bottom spacing is applied only when the row's layout params support
            // margins; with any other kind it is skipped.
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = 12;
            }
            LiveEventViewHolder liveEventViewHolder = (LiveEventViewHolder) it;
            LiveEvent liveEvent = ((LiveEventItem) listItem).event;
            Context context = liveEventViewHolder.itemView.getContext();
            // The language is read from shared preferences on each bind, defaulting to "en". With
            // "ar" the Arabic date is used when it is non-empty; otherwise the default date is
            // shown.
            String string2 = context.getSharedPreferences("MoodTVPrefs", 0).getString("language", "en");
            boolean zAreEqual = Intrinsics.areEqual(string2, "ar");
            String matchDate = (zAreEqual && liveEvent.getMatchDateAr().length() > 0) ? liveEvent.getMatchDateAr() : liveEvent.getMatchDate();
            liveEventViewHolder.teamAView.setText(liveEvent.getTeamA());
            liveEventViewHolder.teamBView.setText(liveEvent.getTeamB());
            liveEventViewHolder.teamAView.setTextColor(-1);
            liveEventViewHolder.teamBView.setTextColor(-1);
            // The extra view is hidden on every event card.
            liveEventViewHolder.extraView.setVisibility(8);
            liveEventViewHolder.matchDateView.setTextColor(Color.parseColor("#888888"));
            LinearLayout linearLayout = liveEventViewHolder.channelsLayout;
            // Cleared before rebuilding; without this, a recycled holder would keep the channel
            // rows of the match it showed last.
            linearLayout.removeAllViews();
            if (liveEvent.getChannel().length() > 0) {
                // Channel names are trimmed and empty ones dropped, while commentators and logos
                // are only trimmed. All three are then matched by position in the filtered channel
                // list: with channels "A, ,B" and commentators "x,y,z", B is shown with y, not z.
                List<String> listSplit = StringsKt.split(liveEvent.getChannel(), new String[]{","}, false, 0);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listSplit, 10));
                Iterator<String> it2 = listSplit.iterator();
                while (it2.hasNext()) {
                    arrayList.add(StringsKt.trim((CharSequence) it2.next()).toString());
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    if (((String) obj).length() > 0) {
                        arrayList2.add(obj);
                    }
                }
                List<String> listSplit2 = StringsKt.split(liveEvent.getCommentator(), new String[]{","}, false, 0);
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listSplit2, 10));
                Iterator<String> it3 = listSplit2.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(StringsKt.trim((CharSequence) it3.next()).toString());
                }
                List<String> listSplit3 = StringsKt.split(liveEvent.getChannelLogos(), new String[]{","}, false, 0);
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listSplit3, 10));
                Iterator<String> it4 = listSplit3.iterator();
                while (it4.hasNext()) {
                    arrayList4.add(StringsKt.trim((CharSequence) it4.next()).toString());
                }
                int i2 = 0;
                for (Object obj2 : arrayList2) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String str2 = (String) obj2;
                    // A missing or empty commentator at this index becomes null, so no commentator
                    // label is added.
                    String str3 = (String) CollectionsKt.getOrNull(arrayList3, i2);
                    if (str3 == null || str3.length() <= 0) {
                        str3 = null;
                    }
                    // A missing logo becomes an empty string. The ImageView is then built but
                    // never added, so the channel name starts at the row edge.
                    String str4 = (String) CollectionsKt.getOrNull(arrayList4, i2);
                    if (str4 == null) {
                        str4 = "";
                    }
                    LinearLayout linearLayout2 = new LinearLayout(context);
                    linearLayout2.setOrientation(0);
                    linearLayout2.setGravity(16);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    rowParams.topMargin = dpToPx(context, 4);
                    linearLayout2.setLayoutParams(rowParams);
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(dpToPx(context, 18), dpToPx(context, 18));
                    logoParams.setMarginEnd(dpToPx(context, 6));
                    imageView.setLayoutParams(logoParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (str4.length() > 0) {
                        Glide.with(context).load(str4).into(imageView);
                        linearLayout2.addView(imageView);
                    }
                    TextView textView3 = new TextView(context);
                    textView3.setText(str2);
                    textView3.setTextColor(Color.parseColor("#AAAAAA"));
                    textView3.setTextSize(11.0f);
                    textView3.setMaxLines(1);
                    textView3.setEllipsize(TextUtils.TruncateAt.END);
                    // The channel name takes whatever width is left and ends in an ellipsis; the
                    // commentator label beside it is capped at 130dp.
                    textView3.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    linearLayout2.addView(textView3);
                    if (str3 != null && str3.length() != 0) {
                        TextView textView4 = new TextView(context);
                        textView4.setText("🎙 " + str3);
                        textView4.setTextColor(Color.parseColor("#888888"));
                        textView4.setTextSize(10.0f);
                        textView4.setMaxLines(1);
                        textView4.setEllipsize(TextUtils.TruncateAt.END);
                        LinearLayout.LayoutParams commentatorParams = new LinearLayout.LayoutParams(-2, -2);
                        commentatorParams.setMarginStart(dpToPx(context, 6));
                        textView4.setLayoutParams(commentatorParams);
                        textView4.setMaxWidth(dpToPx(context, 130));
                        linearLayout2.addView(textView4);
                    }
                    linearLayout.addView(linearLayout2);
                    i2 = i3;
                }
                // The container is shown whenever the channel string is non-empty, even if every
                // name in it was blank and no rows were added.
                linearLayout.setVisibility(0);
            } else {
                linearLayout.setVisibility(8);
            }
            TextView textView5 = liveEventViewHolder.badgeView;
            // The badge is hidden for every event, on every bind.
            textView5.setVisibility(8);
            // Team logos load through Glide, which replaces any earlier request on the same image
            // view when the holder is reused.
            Glide.with(context).load(liveEvent.getTeamALogo()).into(liveEventViewHolder.teamALogoView);
            Glide.with(context).load(liveEvent.getTeamBLogo()).into(liveEventViewHolder.teamBLogoView);
            // Status is compared exactly and case-sensitively. "live"/"ongoing" count as live,
            // "halftime"/"ht" as half time, "finished"/"ended"/"ft" as full time and
            // "postponed"/"cancelled"/"suspended" as called off. Anything else, including "LIVE",
            // falls to the scheduled branch at the end.
            boolean z = Intrinsics.areEqual(liveEvent.getStatus(), "live") || Intrinsics.areEqual(liveEvent.getStatus(), "ongoing");
            boolean z2 = Intrinsics.areEqual(liveEvent.getStatus(), "halftime") || Intrinsics.areEqual(liveEvent.getStatus(), "ht");
            boolean z3 = Intrinsics.areEqual(liveEvent.getStatus(), "finished") || Intrinsics.areEqual(liveEvent.getStatus(), "ended") || Intrinsics.areEqual(liveEvent.getStatus(), "ft");
            boolean z4 = Intrinsics.areEqual(liveEvent.getStatus(), "postponed") || Intrinsics.areEqual(liveEvent.getStatus(), "cancelled") || Intrinsics.areEqual(liveEvent.getStatus(), "suspended");
            // A score counts only if it is non-empty, is not "vs" and contains a hyphen: "2-1"
            // passes, while "vs", "" and "2:1" do not.
            boolean z5 = liveEvent.getScore().length() > 0 && !Intrinsics.areEqual(liveEvent.getScore(), "vs") && StringsKt.contains(liveEvent.getScore(), "-", false);
            TextView textView6 = liveEventViewHolder.minuteView;
            TextView textView7 = liveEventViewHolder.liveView;
            TextView textView8 = liveEventViewHolder.scoreDetailView;
            TextView textView9 = liveEventViewHolder.scoreView;
            // liveView, minuteView and scoreDetailView are null-checked before each use in every
            // branch below, while scoreView is used directly and so must never be null.
            if (z) {
                if (textView7 != null) {
                    textView7.setVisibility(0);
                    textView7.setText(zAreEqual ? "🔴 مباشر" : "🔴 LIVE");
                    textView7.setTextColor(Color.parseColor("#E50914"));
                }
                if (textView6 != null) {
                    textView6.setVisibility(0);
                    // The minute is shown only when positive, so 67 becomes "67'"; a value of 0
                    // clears the text rather than hiding the view.
                    if (liveEvent.getMinute() > 0) {
                        textView = textView8;
                        score = liveEvent.getMinute() + "'";
                    } else {
                        textView = textView8;
                        score = "";
                    }
                    textView6.setText(score);
                    textView6.setTextColor(Color.parseColor("#E50914"));
                } else {
                    textView = textView8;
                }
                if (z5) {
                    // Live with a score: the score is shown gold and bold in scoreView and
                    // repeated in scoreDetailView when that view is present.
                    textView9.setText(liveEvent.getScore());
                    textView9.setTextColor(Color.parseColor("#FFD700"));
                    textView9.setTypeface(null, 1);
                    if (textView != null) {
                        textView.setVisibility(0);
                        textView.setText(liveEvent.getScore());
                        textView.setTextColor(Color.parseColor("#FFD700"));
                    }
                } else {
                    // Live without a usable score: the kick-off time is shown in red instead, and
                    // the detail view is hidden.
                    textView9.setText(liveEvent.getMatchTime());
                    textView9.setTextColor(Color.parseColor("#E50914"));
                    textView9.setTypeface(null, 1);
                    if (textView != null) {
                        textView.setVisibility(8);
                    }
                }
                liveEventViewHolder.matchDateView.setText(matchDate);
            } else if (z2) {
                if (textView7 != null) {
                    textView7.setVisibility(0);
                    textView7.setText(zAreEqual ? "⏸️ استراحة" : "⏸️ HT");
                    // -256 is opaque yellow, used for every half-time label and score.
                    textView7.setTextColor(-256);
                }
                if (textView6 != null) {
                    textView6.setVisibility(8);
                }
                if (z5) {
                    textView9.setText(liveEvent.getScore());
                    textView9.setTextColor(-256);
                    textView9.setTypeface(null, 1);
                    if (textView8 != null) {
                        textView8.setVisibility(0);
                        textView8.setText(liveEvent.getScore());
                        textView8.setTextColor(-256);
                    }
                } else {
                    // Without a usable score the main field reads "HT" instead of a time.
                    textView9.setText("HT");
                    textView9.setTextColor(-256);
                    textView9.setTypeface(null, 1);
                    if (textView8 != null) {
                        textView8.setVisibility(8);
                    }
                }
                liveEventViewHolder.matchDateView.setText(matchDate);
            } else if (z3) {
                if (textView7 != null) {
                    textView7.setVisibility(0);
                    textView7.setText(zAreEqual ? "انتهت" : "FT");
                    // -7829368 is opaque grey (#888888), used to mark finished and called-off
                    // matches as inactive.
                    textView7.setTextColor(-7829368);
                }
                if (textView6 != null) {
                    textView6.setVisibility(8);
                }
                if (z5) {
                    textView9.setText(liveEvent.getScore());
                    textView9.setTextColor(Color.WHITE);
                    textView9.setTypeface(null, 1);
                    if (textView8 != null) {
                        textView8.setVisibility(0);
                        textView8.setText(liveEvent.getScore());
                        textView8.setTextColor(Color.WHITE);
                    }
                } else {
                    // Finished without a score shows a dash placeholder in normal weight.
                    textView9.setText("— – —");
                    textView9.setTextColor(-7829368);
                    textView9.setTypeface(null, 0);
                    if (textView8 != null) {
                        textView8.setVisibility(8);
                    }
                }
                liveEventViewHolder.matchDateView.setText(matchDate);
            } else if (z4) {
                if (textView7 != null) {
                    textView7.setVisibility(0);
                    // Label choice: "postponed" gives PST, "cancelled" gives CAN, and any other
                    // status in this group, which can only be "suspended", gives SUS. Each label
                    // is in Arabic when the language is "ar".
                    textView7.setText(Intrinsics.areEqual(liveEvent.getStatus(), "postponed") ? zAreEqual ? "مؤجلة" : "PST" : Intrinsics.areEqual(liveEvent.getStatus(), "cancelled") ? zAreEqual ? "ملغاة" : "CAN" : zAreEqual ? "معلقة" : "SUS");
                    textView7.setTextColor(-7829368);
                }
                if (textView6 != null) {
                    textView6.setVisibility(8);
                }
                // Called-off matches show the scheduled time in grey and never the score, even
                // when one is set.
                textView9.setText(liveEvent.getMatchTime());
                textView9.setTextColor(-7829368);
                textView9.setTypeface(null, 0);
                liveEventViewHolder.matchDateView.setText(matchDate);
                if (textView8 != null) {
                    textView8.setVisibility(8);
                }
            } else {
                // Scheduled or unrecognised status: no status label or minute, and the time in
                // bold white.
                if (textView7 != null) {
                    textView7.setVisibility(8);
                }
                if (textView6 != null) {
                    textView6.setVisibility(8);
                }
                textView9.setText(liveEvent.getMatchTime());
                textView9.setTextColor(Color.WHITE);
                textView9.setTypeface(null, 1);
                liveEventViewHolder.matchDateView.setText(matchDate);
                liveEventViewHolder.matchDateView.setTextColor(Color.parseColor("#888888"));
                if (textView8 != null) {
                    textView8.setVisibility(8);
                }
            }
            View view = liveEventViewHolder.itemView;
            // Listeners are replaced on each bind so taps act on the match currently in this
            // holder. The row can take focus through keys, but a touch does not focus it.
            view.setOnClickListener(new ChannelClickListener(this, context, liveEvent, 5));
            view.setOnLongClickListener(new LiveEventLongClickListener(liveEvent, this, 1));
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            view.setOnFocusChangeListener(new FocusEffectListener(5));
        }
    }

    /**
     * View type 0 inflates the league header layout; every other value, in practice 1, inflates
     * the match card. Views are inflated with the parent for layout params but not attached, as
     * RecyclerView requires.
     */
    @Override // RecyclerView.Adapter

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        if (i == 0) {
            View viewInflate = layoutInflaterFrom.inflate(R.layout.item_league_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
            return new LeagueViewHolder(viewInflate);
        }
        View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_live_event, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate2, "inflate(...)");
        return new LiveEventViewHolder(viewInflate2);
    }

    /**
     * Adds a grey 2px divider with 24px above and 12px below, then the title in bold white 15sp at
     * the start edge when it is non-empty. An empty title yields just the divider, used as spacing
     * before the placeholder text and the Watch Live button.
     */
    public final void addSectionHeader(LinearLayout linearLayout, Context context, String title) {
        View view = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 2);
        layoutParams.topMargin = 24;
        layoutParams.bottomMargin = 12;
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.parseColor("#333333"));
        linearLayout.addView(view);
        if (title.length() > 0) {
            addStartTextLine(this, linearLayout, context, title, 15.0f, Color.WHITE, true, 64);
        }
    }

    /**
     * Builds and shows a dialog of match details in a fixed order: headline, pre-match standings
     * and head-to-head, live statistics, events and lineups, then a Watch Live button. Each JSON
     * section has its own inner try, so malformed data ends only that section and later ones still
     * appear. A failure outside those inner blocks shows an "Error loading stats" toast; in the
     * first two stages the method then returns before building the dialog.
     */
    public final void showMatchStats(Context context, LiveEvent event) {
        ScrollView scrollView;
        LinearLayout linearLayout;
        try {
            scrollView = new ScrollView(context);
            scrollView.setBackgroundColor(Color.parseColor("#0D1117"));
            linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(1);
            linearLayout.setPadding(48, 24, 48, 24);
            scrollView.addView(linearLayout);
            // Headline such as "TeamA  2-1  TeamB", with "vs" in place of an empty score.
            String headline = event.getTeamA() + "  " + (event.getScore().length() == 0 ? "vs" : event.getScore()) + "  " + event.getTeamB();
            addTextLine(linearLayout, context, headline, 18.0f, Color.WHITE, true, 17);
            // The tournament, date and time line always uses the default date, never the Arabic
            // one that the list card may use.
            addTextLine(linearLayout, context, "🏆 " + event.getTournament() + "\n📅 " + event.getMatchDate() + "  ⏰ " + event.getMatchTime(), 12.0f, Color.parseColor("#888888"), false, 17);
            if (event.getPreMatchStats().length() > 0) {
                // A failure in the pre-match data only ends this section
                try {
                    JSONObject jSONObject3 = new JSONObject(event.getPreMatchStats());
                    JSONObject jSONObjectOptJSONObject4 = jSONObject3.optJSONObject("standings");
                    if (jSONObjectOptJSONObject4 != null) {
                        JSONObject homeStanding = jSONObjectOptJSONObject4.optJSONObject("home");
                        JSONObject awayStanding = jSONObjectOptJSONObject4.optJSONObject("away");
                        // The section appears if either side's standing exists, but rank, points
                        // and the other rows are filled only when both exist; with one side
                        // missing, only the team-name header is shown.
                        if (homeStanding != null || awayStanding != null) {
                            addSectionHeader(linearLayout, context, "📊 League Standings");
                            addStatRow(linearLayout, context, "", event.getTeamA(), event.getTeamB(), true);
                            if (homeStanding != null && awayStanding != null) {
                                // optInt returns 0 for a missing key, so absent data shows as "#0"
                                // or "0" rather than a gap.
                                addStatRow(linearLayout, context, "Rank", "#" + homeStanding.optInt("rank"), "#" + awayStanding.optInt("rank"), false);
                                addStatRow(linearLayout, context, "Points", String.valueOf(homeStanding.optInt("points")), String.valueOf(awayStanding.optInt("points")), false);
                                addStatRow(linearLayout, context, "Played", String.valueOf(homeStanding.optInt("played")), String.valueOf(awayStanding.optInt("played")), false);
                                addStatRow(linearLayout, context, "W / D / L", homeStanding.optInt("win") + "/" + homeStanding.optInt("draw") + "/" + homeStanding.optInt("lose"), awayStanding.optInt("win") + "/" + awayStanding.optInt("draw") + "/" + awayStanding.optInt("lose"), false);
                                addStatRow(linearLayout, context, "Goals", homeStanding.optInt("goalsFor") + ":" + homeStanding.optInt("goalsAgainst"), awayStanding.optInt("goalsFor") + ":" + awayStanding.optInt("goalsAgainst"), false);
                                addStatRow(linearLayout, context, "Goal Diff", String.valueOf(homeStanding.optInt("goalDiff")), String.valueOf(awayStanding.optInt("goalDiff")), false);
                                String string = homeStanding.optString("form", "");
                                String string2 = awayStanding.optString("form", "");
                                Intrinsics.checkNotNull(string);
                                Intrinsics.checkNotNull(string2);
                                // The form row is added when at least one side has a form string;
                                // an empty side then shows nothing in its cell.
                                if (string.length() > 0 || string2.length() > 0) {
                                    addStatRow(linearLayout, context, "Form", formToEmojis(string), formToEmojis(string2), false);
                                }
                            }
                        }
                    }
                    // Head-to-head is read independently of standings, so it still shows when
                    // standings are absent.
                    JSONObject jSONObjectOptJSONObject3 = jSONObject3.optJSONObject("h2h");
                    if (jSONObjectOptJSONObject3 != null) {
                        int iOptInt12 = jSONObjectOptJSONObject3.optInt("total");
                        // The count in the title comes from "total", e.g. "Last 5", and is not
                        // checked against the number of matches listed.
                        addSectionHeader(linearLayout, context, "⚔️ Head to Head (Last " + iOptInt12 + ")");
                        addStatRow(linearLayout, context, "", event.getTeamA(), event.getTeamB(), true);
                        addStatRow(linearLayout, context, "Wins", String.valueOf(jSONObjectOptJSONObject3.optInt("winsA")), String.valueOf(jSONObjectOptJSONObject3.optInt("winsB")), false);
                        // The draw count is shared, so the same value is placed in both columns.
                        addStatRow(linearLayout, context, "Draws", String.valueOf(jSONObjectOptJSONObject3.optInt("draws")), String.valueOf(jSONObjectOptJSONObject3.optInt("draws")), false);
                        JSONArray jSONArrayOptJSONArray2 = jSONObjectOptJSONObject3.optJSONArray("matches");
                        if (jSONArrayOptJSONArray2 != null && jSONArrayOptJSONArray2.length() > 0) {
                            // The leading newline adds a blank line above the label; mask 64 keeps
                            // it bold.
                            addStartTextLine(this, linearLayout, context, "\nRecent matches:", 12.0f, Color.parseColor("#666666"), true, 64);
                            int length = jSONArrayOptJSONArray2.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jSONObject4 = jSONArrayOptJSONArray2.getJSONObject(i);
                                // Each past match is one line, e.g. "  date  Home 2-1 Away", and
                                // mask 96 forces normal weight. An entry that is not a JSON object
                                // throws and ends the section here.
                                addStartTextLine(this, linearLayout, context, "  " + jSONObject4.optString("date") + "  " + jSONObject4.optString("home") + " " + jSONObject4.optString("score") + " " + jSONObject4.optString("away"), 11.0f, Color.parseColor("#AAAAAA"), false, 96);
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            }
        } catch (Exception unused2) {
            Toast.makeText(context, "Error loading stats", 0).show();
            return;
        }
        try {
            // With no live data, the placeholder appears only if pre-match data is also empty, so
            // a match with only pre-match data gets no message.
            if (!(event.getMatchStats().length() > 0)) {
                if (event.getPreMatchStats().length() == 0) {
                    addSectionHeader(linearLayout, context, "");
                    addTextLine(linearLayout, context, "📊 Stats not available yet", 14.0f, Color.parseColor("#888888"), false, 17);
                }
            } else {
                // A failure in the match data only ends this section
                try {
                    JSONObject jSONObject5 = new JSONObject(event.getMatchStats());
                    JSONObject jSONObjectOptJSONObject23 = jSONObject5.optJSONObject("stats");
                    JSONArray jSONArrayOptJSONArray3 = jSONObject5.optJSONArray("events");
                    JSONObject jSONObjectOptJSONObject24 = jSONObject5.optJSONObject("lineups");
                    if (jSONObjectOptJSONObject23 != null && jSONObjectOptJSONObject23.length() > 0) {
                        addSectionHeader(linearLayout, context, "📈 Match Statistics");
                        addStatRow(linearLayout, context, "", event.getTeamA(), event.getTeamB(), true);
                        // Known statistics come first in this fixed order, each only if present as
                        // an object under "stats", with "-" for a missing home or away value.
                        Iterator it = CollectionsKt.listOf(new String[]{"Ball Possession", "Total Shots", "Shots On Target", "Expected Goals", "Big Chances Created", "Corners", "Fouls", "Attacks", "Key Passes", "Crosses", "Successful Crosses", "Offsides", "Yellow Cards", "Red Cards", "Saves"}).iterator();
                        // Names already shown are recorded here so the pass over the remaining
                        // keys skips them.
                        Set linkedHashSet = new LinkedHashSet();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String str = (String) it.next();
                            JSONObject jSONObjectOptJSONObject25 = jSONObjectOptJSONObject23.optJSONObject(str);
                            if (jSONObjectOptJSONObject25 != null) {
                                String strOptString4 = jSONObjectOptJSONObject25.optString("home", "-");
                                Intrinsics.checkNotNullExpressionValue(strOptString4, "optString(...)");
                                String strOptString5 = jSONObjectOptJSONObject25.optString("away", "-");
                                Intrinsics.checkNotNullExpressionValue(strOptString5, "optString(...)");
                                addStatRow(linearLayout, context, str, strOptString4, strOptString5, false);
                                linkedHashSet.add(str);
                            }
                        }
                        // Every other key is then shown in the JSON object's iteration order,
                        // skipping values that are not objects.
                        Iterator keys = jSONObjectOptJSONObject23.keys();
                        while (keys.hasNext()) {
                            String str3 = (String) keys.next();
                            if (!linkedHashSet.contains(str3)) {
                                JSONObject extraStat = jSONObjectOptJSONObject23.optJSONObject(str3);
                                if (extraStat == null) {
                                    continue;
                                }
                                Intrinsics.checkNotNull(str3);
                                String strOptString6 = extraStat.optString("home", "-");
                                Intrinsics.checkNotNullExpressionValue(strOptString6, "optString(...)");
                                String strOptString7 = extraStat.optString("away", "-");
                                Intrinsics.checkNotNullExpressionValue(strOptString7, "optString(...)");
                                addStatRow(linearLayout, context, str3, strOptString6, strOptString7, false);
                            }
                        }
                    }
                    if (jSONArrayOptJSONArray3 != null && jSONArrayOptJSONArray3.length() > 0) {
                        addSectionHeader(linearLayout, context, "⚽ Match Events");
                        int length2 = jSONArrayOptJSONArray3.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject jSONObject6 = jSONArrayOptJSONArray3.getJSONObject(i2);
                            String strOptString8 = jSONObject6.optString("minute", "");
                            int iOptInt13 = jSONObject6.optInt("extra");
                            String strOptString9 = jSONObject6.optString("player", "");
                            String strOptString10 = jSONObject6.optString("assist", "");
                            Intrinsics.checkNotNull(strOptString9);
                            // When the player is empty or the literal text "null", the team name
                            // is shown instead.
                            if (strOptString9.length() == 0 || Intrinsics.areEqual(strOptString9, "null")) {
                                strOptString9 = jSONObject6.optString("team", "");
                            }
                            String str4 = strOptString9;
                            String strOptString11 = jSONObject6.optString("type", "");
                            String strOptString12 = jSONObject6.optString("detail", "");
                            String eventIcon;
                            // Icon precedence: own goal, penalty goal, any other goal, then a
                            // detail containing "Yellow", then "Red", then a "subst" type, else a
                            // bullet. Example: type "Goal" with detail "Penalty" gives "⚽(P)".
                            if (Intrinsics.areEqual(strOptString11, "Goal") && Intrinsics.areEqual(strOptString12, "Own Goal")) {
                                eventIcon = "⚽🔴";
                            } else if (Intrinsics.areEqual(strOptString11, "Goal") && Intrinsics.areEqual(strOptString12, "Penalty")) {
                                eventIcon = "⚽(P)";
                            } else if (Intrinsics.areEqual(strOptString11, "Goal")) {
                                eventIcon = "⚽";
                            } else {
                                Intrinsics.checkNotNull(strOptString12);
                                eventIcon = StringsKt.contains(strOptString12, "Yellow", false) ? "🟨" : StringsKt.contains(strOptString12, "Red", false) ? "🟥" : Intrinsics.areEqual(strOptString11, "subst") ? "🔄" : "•";
                            }
                            String minuteText;
                            // Stoppage time is appended when extra is positive, so minute "90"
                            // with extra 3 gives "90+3'". Without extra, an empty minute gives an
                            // empty string rather than a lone apostrophe.
                            if (iOptInt13 > 0) {
                                minuteText = strOptString8 + "+" + iOptInt13 + "'";
                            } else {
                                Intrinsics.checkNotNull(strOptString8);
                                minuteText = strOptString8.length() > 0 ? strOptString8 + "'" : "";
                            }
                            Intrinsics.checkNotNull(strOptString10);
                            // The assist is shown in brackets only for goals with a non-empty
                            // assist.
                            String assistText = strOptString10.length() > 0 && Intrinsics.areEqual(strOptString11, "Goal") ? " (" + strOptString10 + ")" : "";
                            String eventColor;
                            if (Intrinsics.areEqual(strOptString11, "Goal")) {
                                eventColor = "#00CC66";
                            } else {
                                Intrinsics.checkNotNull(strOptString12);
                                // Colour precedence differs from the icon's: goals are green, then
                                // a detail containing "Red" is red before "Yellow" is yellow,
                                // substitutions are blue, and everything else is light grey.
                                eventColor = StringsKt.contains(strOptString12, "Red", false) ? "#FF4444" : StringsKt.contains(strOptString12, "Yellow", false) ? "#FFCC00" : Intrinsics.areEqual(strOptString11, "subst") ? "#4DA6FF" : "#CCCCCC";
                            }
                            // The result looks like "⚽  23'  Name (Assist)" and is always drawn in
                            // normal weight through mask 96.
                            addStartTextLine(this, linearLayout, context, eventIcon + "  " + minuteText + "  " + str4 + assistText, 13.0f, Color.parseColor(eventColor), false, 96);
                        }
                    }
                    if (jSONObjectOptJSONObject24 != null) {
                        // Home is handled before away; a side missing from "lineups" is skipped
                        // without a header.
                        for (Pair pair : CollectionsKt.listOf(new Pair[]{new Pair("home", event.getTeamA()), new Pair("away", event.getTeamB())})) {
                            String str5 = (String) pair.getFirst();
                            String str6 = (String) pair.getSecond();
                            JSONObject jSONObjectOptJSONObject26 = jSONObjectOptJSONObject24.optJSONObject(str5);
                            if (jSONObjectOptJSONObject26 == null) {
                                continue;
                            }
                            String strOptString13 = jSONObjectOptJSONObject26.optString("formation", "");
                            String strOptString14 = jSONObjectOptJSONObject26.optString("coach", "");
                            StringBuilder sb2 = new StringBuilder();
                            // The header reads e.g. "🏠 TeamA (4-3-3)" for home and uses a plane
                            // for away; an empty formation leaves "()".
                            sb2.append(Intrinsics.areEqual(str5, "home") ? "🏠" : "✈️");
                            sb2.append(" ");
                            sb2.append(str6);
                            sb2.append(" (");
                            sb2.append(strOptString13);
                            sb2.append(")");
                            addSectionHeader(linearLayout, context, sb2.toString());
                            Intrinsics.checkNotNull(strOptString14);
                            if (strOptString14.length() > 0) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("🧑‍💼 ");
                                sb.append(strOptString14);
                                addStartTextLine(this, linearLayout, context, sb.toString(), 12.0f, Color.parseColor("#AAAAAA"), false, 96);
                            }
                            JSONArray jSONArrayOptJSONArray4 = jSONObjectOptJSONObject26.optJSONArray("startXI");
                            // The pitch is drawn only when both a startXI array and a non-empty
                            // formation exist, with outfield markers red for home and blue for
                            // away. An exception from buildLineupView ends the lineup section
                            // through the catch below.
                            if (jSONArrayOptJSONArray4 != null) {
                                Intrinsics.checkNotNull(strOptString13);
                                if (strOptString13.length() > 0) {
                                    linearLayout.addView(buildLineupView(context, strOptString13, jSONArrayOptJSONArray4, Color.parseColor(Intrinsics.areEqual(str5, "home") ? "#E50914" : "#2196F3")));
                                }
                            }
                            JSONArray jSONArrayOptJSONArray5 = jSONObjectOptJSONObject26.optJSONArray("substitutes");
                            // Substitutes appear as a horizontally scrolling strip of chips
                            // reading "number. name", with the scroll bar hidden.
                            if (jSONArrayOptJSONArray5 != null && jSONArrayOptJSONArray5.length() > 0) {
                                addStartTextLine(this, linearLayout, context, "  📋 Subs:", 11.0f, Color.parseColor("#666666"), false, 96);
                                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
                                horizontalScrollView.setHorizontalScrollBarEnabled(false);
                                LinearLayout linearLayout2 = new LinearLayout(context);
                                linearLayout2.setOrientation(0);
                                linearLayout2.setPadding(dpToPx(context, 8), dpToPx(context, 4), dpToPx(context, 8), dpToPx(context, 8));
                                int length3 = jSONArrayOptJSONArray5.length();
                                for (int i3 = 0; i3 < length3; i3++) {
                                    JSONObject jSONObject7 = jSONArrayOptJSONArray5.getJSONObject(i3);
                                    TextView textView = new TextView(context);
                                    textView.setText(jSONObject7.optString("number", "") + ". " + jSONObject7.optString("name", ""));
                                    textView.setTextSize(10.0f);
                                    textView.setTextColor(Color.parseColor("#888888"));
                                    textView.setPadding(dpToPx(context, 6), dpToPx(context, 3), dpToPx(context, 6), dpToPx(context, 3));
                                    textView.setBackgroundColor(Color.parseColor("#1A1A1A"));
                                    LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(-2, -2);
                                    subParams.setMarginEnd(dpToPx(context, 4));
                                    textView.setLayoutParams(subParams);
                                    linearLayout2.addView(textView);
                                }
                                horizontalScrollView.addView(linearLayout2);
                                linearLayout.addView(horizontalScrollView);
                            }
                        }
                    }
                } catch (Exception unused3) {
                }
            }
        } catch (Exception unused4) {
            Toast.makeText(context, "Error loading stats", 0).show();
            return;
        }
        try {
            // The Watch Live button is added only for a non-empty stream URL, after a spacer
            // divider; its click handler receives this adapter and the event.
            if (event.getStreamUrl().length() > 0) {
                addSectionHeader(linearLayout, context, "");
                TextView textView2 = new TextView(context);
                textView2.setText("▶  Watch Live");
                textView2.setTextSize(16.0f);
                textView2.setTextColor(-1);
                textView2.setBackgroundColor(Color.parseColor("#CC0000"));
                textView2.setGravity(17);
                textView2.setPadding(0, 28, 0, 28);
                textView2.setOnClickListener(new ClickHandler(this, event, 12));
                linearLayout.addView(textView2);
            }
            // The dialog uses a device-default dialog theme without an action bar and has the
            // ScrollView as its only content. The window background is set to black after show(),
            // if a window is returned.
            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            dialogBuilder.setView(scrollView);
            Dialog dialog = dialogBuilder.create();
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.black);
            }
        } catch (Exception unused5) {
            Toast.makeText(context, "Error loading stats", 0).show();
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast does nothing at run time and the original
        // Throwable is thrown unchanged. The RuntimeException return type lets callers write
        // "throw rethrow(x)" so the compiler sees that branch end.
        throw (T) thrown;
    }

}
