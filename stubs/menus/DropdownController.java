// Stand-in for Material's exposed dropdown menu end-icon delegate.
package menus;

import android.widget.AutoCompleteTextView;

public final class DropdownController {
    public final AutoCompleteTextView textView;
    public boolean popupShowing;

    public DropdownController(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    public void setExpanded(boolean expanded) {
        textView.setActivated(expanded);
    }
}
