// Stand-in for the generated R class of the MSA OAID SDK (com.bun.miitmdid), which no registry serves.
// Only id.checkbox, which app.ui.binding.ItemRechargeWayBinding reads; as in an app build, a library's
// resource ids are the app's merged ids.
package com.bun.miitmdid;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int checkbox = com.ixtero.android.R.id.checkbox;
    }
}
