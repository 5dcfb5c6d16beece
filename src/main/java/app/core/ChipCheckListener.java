package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlerix.app.MainActivity;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

/**
 * Each interface method casts target to its own type, so an instance serves only the interface
 * matching the object passed in. Any other type throws ClassCastException.
 */
public final class ChipCheckListener implements ViewPredicate, ChipGroup.OnCheckedStateChangeListener, OnCompleteListener {
    public final int kind;
    public final Object target;

    public ChipCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    public boolean commitContent(DecorViewHelper decorViewHelper, int flags, Bundle opts) {
        // On API 25 and up with flag bit 1 set, releasePermission runs first. If it throws, the
        // commit is refused and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfo2) decorViewHelper.contentInfo).releasePermission();
            } catch (Exception unused) {
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfo2) decorViewHelper.contentInfo).getContent();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // Copies the caller's bundle so that adding the content extra never changes it.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfo2 h = (ContentInfo2) decorViewHelper.contentInfo;
        ClipData clipData = new ClipData(h.getDescription(), new ClipData.Item(h.getContentUri()));
        ClipDataBuilderCompat clip;
        if (Build.VERSION.SDK_INT >= 31) {
            // Both builders receive the same clip and source value 2, so the payload is the same
            // on either API path.
            clip = new ClipDataBuilderApi31(clipData, 2);
        } else {
            ClipDataBuilderLegacy legacyBuilder = new ClipDataBuilderLegacy();
            clip = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        clip.setData(h.getLinkUri());
        clip.setExtras(opts);
        ContentInfo3 payload = clip.getSession();
        // The commit counts as done only when receiveContent returns null.
        return ContentInfoHelper.receiveContent((AppCompatEditText) this.target, payload) == null;
    }

    @Override
    public boolean test(View view) {
        return ((BottomSheetDragHandleView) this.target).a();
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> ids) {

        MainActivity view = (MainActivity) this.target;
        // With no chip checked, the category filter is cleared. Otherwise the tag of the first
        // checked chip is used.
        if (ids.isEmpty()) {
            view.selectedCategoryId = null;

        }
        else {
            View chipGroup = view.chipGroup;
            if (chipGroup == null) {
                Intrinsics.f0("chipGroup");
                throw null;
            }
            final int viewToFind = ids.get(0);
            final Chip view1 = (Chip) chipGroup.findViewById(viewToFind);
            final Object tag = view1 != null ? view1.getTag() : null;
            // A missing chip or a tag that is not a String also clears the filter.
            view.selectedCategoryId = tag instanceof String ? (String) tag : null;
        }
        // The list refreshes in every case, including when the filter is cleared.
        view.refreshChannelList();
    }


    @Override
    public void onComplete(Task task) {
        TasksKt.a((CompletableDeferred) this.target, task);
    }
}
