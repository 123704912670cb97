package holders

import com.solnevik.sleep.beans.resp.StoreDiscount

/** The store's discount card row: the view-type binder for StoreDiscount, under the name the materials page uses. */
typealias DiscountItemBinder = app.adapter.ViewTypeAdapter<StoreDiscount>
