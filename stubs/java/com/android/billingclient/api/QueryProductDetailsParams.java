// Stand-in for Google Play Billing's QueryProductDetailsParams (library not served here): the
// products (id and type) to look up.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the products (id and type) that a product-details lookup asks about, taken from a copied
 * list at build time. Unlike the Play Billing library, whose build rejects an empty product list,
 * this stub builds with an empty list.
 */
public final class QueryProductDetailsParams {

    private final List<Product> mProducts;

    private QueryProductDetailsParams(List<Product> products) {
        mProducts = products;
    }

    List<Product> getProductList() {
        return mProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> mProducts = new ArrayList<>();

        private Builder() {
        }

        public Builder setProductList(List<Product> products) {
            mProducts = new ArrayList<>(products);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(mProducts);
        }
    }

    public static final class Product {
        private final String mProductId;
        private final String mProductType;

        private Product(String productId, String productType) {
            mProductId = productId;
            mProductType = productType;
        }

        String getProductId() {
            return mProductId;
        }

        String getProductType() {
            return mProductType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String mProductId;
            private String mProductType;

            private Builder() {
            }

            public Builder setProductId(String productId) {
                mProductId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                mProductType = productType;
                return this;
            }

            public Product build() {
                if (mProductId == null || mProductType == null) {
                    throw new IllegalArgumentException("Product id and product type are required.");
                }
                return new Product(mProductId, mProductType);
            }
        }
    }
}
