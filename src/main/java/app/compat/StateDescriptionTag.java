/*
 * Ties a view's CharSequence state description to the tag id tag_state_description by passing that
 * id, CharSequence.class, 64 and 30 to the ViewTag superclass. Reads and writes go through
 * StateDescriptionApi, and values are compared with TextUtils.equals, so two nulls count as equal
 * and text is compared by content.
 */
package app.compat;

import android.text.TextUtils;
import android.view.View;

import id.flutter.flutter_background_service.R;

public final class StateDescriptionTag extends ViewTagHelper.ViewTag {
    public StateDescriptionTag() {
        super(R.id.tag_state_description, CharSequence.class, 64, 30);
    }

    @Override // view.ViewTagHelper.ViewTag
    public final Object getValue(View view) {
        return ViewTagHelper.StateDescriptionApi.getStateDescription(view);
    }

    @Override // view.ViewTagHelper.ViewTag
    public final void setValue(View view, Object obj) {
        ViewTagHelper.StateDescriptionApi.setStateDescription(view, (CharSequence) obj);
    }

    @Override // view.ViewTagHelper.ViewTag
    public final boolean valuesDiffer(Object obj, Object obj2) {
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}
