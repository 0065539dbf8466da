/*
 * Sells 59 consumable in-app products, cn1 to cn59, through Google Play Billing and reports each
 * purchase to the game. onCreate builds the BillingClient and connects; after a successful setup
 * TieNowPurchases feeds purchases already owned into handlePurchase. buyItem stores the chosen
 * number in the static fi_Silent, and queryDetailsAndLaunchEqualityStreet looks up "cn" plus that
 * number and launches the purchase flow. New purchases arrive at onPurchasesUpdated, since this
 * activity is the billing listener, and also go through handlePurchase, which maps the product ID
 * back to its number, calls Game.notifyItemBought and consumes the purchase. A successful consume
 * records the payment with TalkingData, writes no_ads = 10000 to the config preferences and sets
 * first_lazy.fi_ShoulderSellAds, which stops AdActivity's interstitials.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.List;

public class BillingActivity extends AdActivity implements PurchasesUpdatedListener {
    public static final String TAG = "106fff";

    //Product ID for the first in app purchase
    static final String PRODUCT_CN1 = "cn1";
    
    /**
     * Every ID is "cn" followed by its number; queryDetailsAndLaunchEqualityStreet builds the same
     * strings from fi_Silent instead of reading these constants.
     */
    static final String PRODUCT_CN2 = "cn2";
    static final String PRODUCT_CN3 = "cn3";
    static final String PRODUCT_CN4 = "cn4";
    
    static final String PRODUCT_CN5 = "cn5";
    static final String PRODUCT_CN6 = "cn6";
    static final String PRODUCT_CN7 = "cn7";
    
    static final String PRODUCT_CN8 = "cn8";
    static final String PRODUCT_CN9 = "cn9";
    
    static final String PRODUCT_CN10 = "cn10";
    
    static final String PRODUCT_CN11 = "cn11";
    static final String PRODUCT_CN12 = "cn12";
    static final String PRODUCT_CN13 = "cn13";
    
    static final String PRODUCT_CN14 = "cn14";
    static final String PRODUCT_CN15 = "cn15";
    static final String PRODUCT_CN16 = "cn16";
    
    static final String PRODUCT_CN17 = "cn17";
    static final String PRODUCT_CN18 = "cn18";
    static final String PRODUCT_CN19 = "cn19";
    
    static final String PRODUCT_CN20 = "cn20";
    
    static final String PRODUCT_CN21 = "cn21";
    static final String PRODUCT_CN22 = "cn22";
    static final String PRODUCT_CN23 = "cn23";
    
    static final String PRODUCT_CN24 = "cn24";
    static final String PRODUCT_CN25 = "cn25";
    static final String PRODUCT_CN26 = "cn26";
    
    static final String PRODUCT_CN27 = "cn27";
    static final String PRODUCT_CN28 = "cn28";
    static final String PRODUCT_CN29 = "cn29";
    
    static final String PRODUCT_CN30 = "cn30";
    static final String PRODUCT_CN31 = "cn31";
    static final String PRODUCT_CN32 = "cn32";
    static final String PRODUCT_CN33 = "cn33";
    static final String PRODUCT_CN34 = "cn34";
    static final String PRODUCT_CN35 = "cn35";
    static final String PRODUCT_CN36 = "cn36";
    static final String PRODUCT_CN37 = "cn37";
    static final String PRODUCT_CN38 = "cn38";
    static final String PRODUCT_CN39 = "cn39";
    static final String PRODUCT_CN40 = "cn40";
    
    static final String PRODUCT_CN41 = "cn41";
    static final String PRODUCT_CN42 = "cn42";
    static final String PRODUCT_CN43 = "cn43";
    static final String PRODUCT_CN44 = "cn44";
    static final String PRODUCT_CN45 = "cn45";
    static final String PRODUCT_CN46 = "cn46";
    static final String PRODUCT_CN47 = "cn47";
    static final String PRODUCT_CN48 = "cn48";
    static final String PRODUCT_CN49 = "cn49";
    
    static final String PRODUCT_CN50 = "cn50";
    static final String PRODUCT_CN51 = "cn51";
    static final String PRODUCT_CN52 = "cn52";
    static final String PRODUCT_CN53 = "cn53";
    static final String PRODUCT_CN54 = "cn54";
    static final String PRODUCT_CN55 = "cn55";
    static final String PRODUCT_CN56 = "cn56";
    static final String PRODUCT_CN57 = "cn57";
    static final String PRODUCT_CN58 = "cn58";
    static final String PRODUCT_CN59 = "cn59";
    
    /**
     * Shared product number: buyItem writes 1 to 59, handlePurchase overwrites it with the number
     * of the product it handles, and the consume callback reads it when that callback runs, not
     * when handlePurchase set it.
     */
    public static int fi_Silent = 1;

    /**
     * Cast to Activity when the billing flow is launched, which works because this object is the
     * activity.
     */
    private Context context = this;
    private BillingClient billingClient;

    private BillingFlowParams[] flowParamsCache = new BillingFlowParams[59];
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
    	
    	initBillingClient ();
	}
    
    /**
     * Only 1 to 59 go through: 0 or 60 returns with no request, while 12 sets fi_Silent to 12 and
     * asks for "cn12".
     */
    public void buyItem(int numbers)
    {
    	if ( (numbers > 59) || ( numbers <= 0) )
    	{
    		return;
    	}
    	
    	fi_Silent = numbers;
    	
    	queryDetailsAndLaunchEqualityStreet ();
    }

    /**
     * Pending purchases are enabled and this activity receives purchase updates through
     * onPurchasesUpdated.
     */
    private void initBillingClient () {
        //Take care of in app purchases completed outside of the app, like in Google Play.
        //You can do this by registering a PurchasesUpdatedListener.
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        
        //You need to establish a connection with Google Play, which you can do with startConnection().
        
        if (billingClient != null) {
		    // The connection is asynchronous; a disconnect is only logged, and nothing here
		    // reconnects.
		    billingClient.startConnection(new BillingClientStateListener() {
		        @Override
		        public void onBillingServiceDisconnected() {
		        	
		        	Log.i(TAG, "onBillingServiceDisconnected");
		        }
	
		        @Override
		        public void onBillingSetupFinished(BillingResult billingResult) {
		            int responseCode = billingResult.getResponseCode();
		            String debugMessage = billingResult.getDebugMessage();
		            
		            // Owned purchases are queried only after a successful setup.
		            if (responseCode == BillingClient.BillingResponseCode.OK) {
		            	
		            	TieNowPurchases ();
		            }
		        }
		    });
        }
    }

    /**
     * Queries owned one-time products; each goes through handlePurchase and so gets consumed,
     * which means a purchase left unconsumed is delivered again at the next successful connection.
     */
    public void TieNowPurchases() {

    	if (billingClient != null) {

	    	billingClient.isReady();
	    		
	    	QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
	                .setProductType(BillingClient.SkuType.INAPP)
	                .build();
	            
	    	billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
	    			
				@Override
				public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
						
        			// An error code or a null list drops the result; an empty list does nothing.
        			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null) {
        		        	
        		        if (purchasesList.size() > 0) {

		        			for (Purchase purchase : purchasesList) {
		        					
	        					handlePurchase(purchase);
		        			}
        		        }
        			}
				}
	        });
    	}
    }

    /**
     * Needs billingClient from onCreate. Example: fi_Silent 7 gives product ID "cn7", and each
     * detail returned for it launches a billing flow on this activity.
     */
    public void queryDetailsAndLaunchEqualityStreet() {

    	String productName = "cn" + fi_Silent;

		ImmutableList immutableList = ImmutableList.of(
		    QueryProductDetailsParams.Product.newBuilder()
		        .setProductId(productName)
		        .setProductType(BillingClient.ProductType.INAPP)
		        .build());
		    
		QueryProductDetailsParams queryProductDetailsParams =
		    QueryProductDetailsParams.newBuilder()
		        .setProductList(immutableList)
		        .build();

		billingClient.queryProductDetailsAsync(
		    queryProductDetailsParams,
		    new ProductDetailsResponseListener() {
		        @Override
		        public void onProductDetailsResponse(BillingResult billingResult,
		            List<ProductDetails> productDetailsList) {
		            
		            // A null or empty list, as for an unknown product ID or a failed query,
		            // launches nothing; the response code is not checked.
		            if ( (productDetailsList != null) && (productDetailsList.size() > 0) )
		            {

	        			for (ProductDetails productDetails : productDetailsList )
	        			{
							// An activity reference from which the billing flow will be launched.
							Activity mainActivity = (Activity) context;
							
							List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
							productDetailsParamsList.add(
								    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
								    BillingFlowParams.ProductDetailsParams.newBuilder()
								        .setProductDetails(productDetails)
								        .build()
							);
							
		        			String productId = productDetails.getProductId();
		        			
		        			BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
		        					.setProductDetailsParamsList(productDetailsParamsList)
		        					.build();
							
							// The purchase outcome comes back through onPurchasesUpdated, not from
							// this call.
							BillingResult billingResult2 = billingClient.launchBillingFlow(mainActivity, billingFlowParams);	

	        			}
		            }
		        }
		    }
		);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The connection is ended only while the client reports ready.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /**
     * commit writes synchronously, so the call returns after the value is stored in the config
     * preferences.
     */
    public void IcecarvingIntTPreferences(String preferenceText, int intPreferenceToUpdate) {
    	
    	SharedPreferences prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
    	
    	prefs.edit().putInt(preferenceText, intPreferenceToUpdate).commit();

    }

    /**
     * Only an OK result with a non-null list is handled; cancellations and errors return without
     * any effect.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    	if (billingResult == null) {
    		return;
    	}

        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null ) {
        	
        	for (Purchase purchase : purchases) {
				
        		handlePurchase(purchase);
			}
        }
    }

    /**
     * Purchases still pending or in any other state return here without notifying or consuming, so
     * they are handled only when a later call sees them as purchased.
     */
    private void handlePurchase(Purchase purchase) {
    	
    	if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
    		return;
    	}
    	
    	String purchaseToken = purchase.getPurchaseToken();
    	
    	ConsumeParams consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchaseToken)
        .build();
    	
    	// A purchase may list several products and each one notifies the game. Example: "cn3" sets
    	// fi_Silent to 3 and calls Game.notifyItemBought(3); an ID matching no constant leaves
    	// fi_Silent as it was and the game is still notified with that old number.
    	List<String> skus = purchase.getProducts();
    	
    	if (skus != null)
    	{
    		for (int i = 0; i < skus.size(); ++ i) {
    			
    			Log.e(TAG, "######## " + skus.get(i));
    			
    			String singleSku= skus.get(i);
    			
    			if (PRODUCT_CN1.equals(singleSku))   			
                {
    				fi_Silent = 1;
                }
    			
    			if (PRODUCT_CN2.equals(singleSku))   			
                {
    				fi_Silent = 2;
                }
    			
    			if (PRODUCT_CN3.equals(singleSku))   			
                {
    				fi_Silent = 3;
                }
    			
    			if (PRODUCT_CN4.equals(singleSku))   			
                {
    				fi_Silent = 4;
                }
    			
    			if (PRODUCT_CN5.equals(singleSku))   			
                {
    				fi_Silent = 5;
                }
    			
    			if (PRODUCT_CN6.equals(singleSku))   			
                {
    				fi_Silent = 6;
                }
    			
    			if (PRODUCT_CN7.equals(singleSku))   			
                {
    				fi_Silent = 7;
                }
    			
    			if (PRODUCT_CN8.equals(singleSku))   			
                {
    				fi_Silent = 8;
                }
    			
    			if (PRODUCT_CN9.equals(singleSku))   			
                {
    				fi_Silent = 9;
                }
    			
    			if (PRODUCT_CN10.equals(singleSku))   			
                {
    				fi_Silent = 10;
                }
    			
    			if (PRODUCT_CN11.equals(singleSku))   			
                {
    				fi_Silent = 11;
                }
    			
    			if (PRODUCT_CN12.equals(singleSku))   			
                {
    				fi_Silent = 12;
                }
    			
    			if (PRODUCT_CN13.equals(singleSku))   			
                {
    				fi_Silent = 13;
                }
    			
    			if (PRODUCT_CN14.equals(singleSku))   			
                {
    				fi_Silent = 14;
                }
    			
    			if (PRODUCT_CN15.equals(singleSku))   			
                {
    				fi_Silent = 15;
                }
    			
    			if (PRODUCT_CN16.equals(singleSku))   			
                {
    				fi_Silent = 16;
                }
    			
    			if (PRODUCT_CN17.equals(singleSku))   			
                {
    				fi_Silent = 17;
                }
    			
    			if (PRODUCT_CN18.equals(singleSku))   			
                {
    				fi_Silent = 18;
                }
    			
    			if (PRODUCT_CN19.equals(singleSku))   			
                {
    				fi_Silent = 19;
                }
    			
    			if (PRODUCT_CN20.equals(singleSku))   			
                {
    				fi_Silent = 20;
                }
    			
    			if (PRODUCT_CN21.equals(singleSku))   			
                {
    				fi_Silent = 21;
                }
    			
    			if (PRODUCT_CN22.equals(singleSku))   			
                {
    				fi_Silent = 22;
                }
    			
    			if (PRODUCT_CN23.equals(singleSku))   			
                {
    				fi_Silent = 23;
                }
    			
    			if (PRODUCT_CN24.equals(singleSku))   			
                {
    				fi_Silent = 24;
                }
    			
    			if (PRODUCT_CN25.equals(singleSku))   			
                {
    				fi_Silent = 25;
                }
    			
    			if (PRODUCT_CN26.equals(singleSku))   			
                {
    				fi_Silent = 26;
                }
    			
    			if (PRODUCT_CN27.equals(singleSku))   			
                {
    				fi_Silent = 27;
                }
    			
    			if (PRODUCT_CN28.equals(singleSku))   			
                {
    				fi_Silent = 28;
                }
    			
    			if (PRODUCT_CN29.equals(singleSku))   			
                {
    				fi_Silent = 29;
                }
    			
    			if (PRODUCT_CN30.equals(singleSku))   			
                {
    				fi_Silent = 30;
                }
    			
    			if (PRODUCT_CN31.equals(singleSku))   			
                {
    				fi_Silent = 31;
                }
    			
    			if (PRODUCT_CN32.equals(singleSku))   			
                {
    				fi_Silent = 32;
                }
    			
    			if (PRODUCT_CN33.equals(singleSku))   			
                {
    				fi_Silent = 33;
                }
    			
    			if (PRODUCT_CN34.equals(singleSku))   			
                {
    				fi_Silent = 34;
                }
    			
    			if (PRODUCT_CN35.equals(singleSku))   			
                {
    				fi_Silent = 35;
                }
    			
    			if (PRODUCT_CN36.equals(singleSku))   			
                {
    				fi_Silent = 36;
                }
    			
    			if (PRODUCT_CN37.equals(singleSku))   			
                {
    				fi_Silent = 37;
                }
    			
    			if (PRODUCT_CN38.equals(singleSku))   			
                {
    				fi_Silent = 38;
                }
    			
    			if (PRODUCT_CN39.equals(singleSku))   			
                {
    				fi_Silent = 39;
                }
    			
    			if (PRODUCT_CN40.equals(singleSku))   			
                {
    				fi_Silent = 40;
                }
    			
    			if (PRODUCT_CN41.equals(singleSku))   			
                {
    				fi_Silent = 41;
                }
    			
    			if (PRODUCT_CN42.equals(singleSku))   			
                {
    				fi_Silent = 42;
                }
    			
    			if (PRODUCT_CN43.equals(singleSku))   			
                {
    				fi_Silent = 43;
                }
    			
    			if (PRODUCT_CN44.equals(singleSku))   			
                {
    				fi_Silent = 44;
                }
    			
    			if (PRODUCT_CN45.equals(singleSku))   			
                {
    				fi_Silent = 45;
                }
    			
    			if (PRODUCT_CN46.equals(singleSku))   			
                {
    				fi_Silent = 46;
                }
    			
    			if (PRODUCT_CN47.equals(singleSku))   			
                {
    				fi_Silent = 47;
                }
    			
    			if (PRODUCT_CN48.equals(singleSku))   			
                {
    				fi_Silent = 48;
                }
    			
    			if (PRODUCT_CN49.equals(singleSku))   			
                {
    				fi_Silent = 49;
                }
    			
    			if (PRODUCT_CN50.equals(singleSku))   			
                {
    				fi_Silent = 50;
                }
    			
    			if (PRODUCT_CN51.equals(singleSku))   			
                {
    				fi_Silent = 51;
                }
    			
    			if (PRODUCT_CN52.equals(singleSku))   			
                {
    				fi_Silent = 52;
                }
    			
    			if (PRODUCT_CN53.equals(singleSku))   			
                {
    				fi_Silent = 53;
                }
    			
    			if (PRODUCT_CN54.equals(singleSku))   			
                {
    				fi_Silent = 54;
                }
    			
    			if (PRODUCT_CN55.equals(singleSku))   			
                {
    				fi_Silent = 55;
                }
    			
    			if (PRODUCT_CN56.equals(singleSku))   			
                {
    				fi_Silent = 56;
                }
    			
    			if (PRODUCT_CN57.equals(singleSku))   			
                {
    				fi_Silent = 57;
                }
    			
    			if (PRODUCT_CN58.equals(singleSku))   			
                {
    				fi_Silent = 58;
                }
    			
    			if (PRODUCT_CN59.equals(singleSku))   			
                {
    				fi_Silent = 59;
                }
    			
    			// The game is notified before the consume is sent and whatever its result.
    			Game.notifyItemBought(fi_Silent);
    		}
    	}
    	
    	final ConsumeResponseListener listener = new ConsumeResponseListener() {
    	    @Override
    	    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    	    	// Handle the success of the consume operation.
    	    	if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
    	    		
    	    		Log.e(TAG, "onConsumeResponse fi_Silent " + fi_Silent);

    	    		// Each branch makes the same onPay call, a payment of 1 USD labelled with
    	    		// fi_Silent; for 5 the labels are "order5" and "coin5".
    	    		switch ( fi_Silent )
    	    		{
	    	    		case 1:
	    	    		{
	    	    			TalkingDataSDK.onPay("user", "order" + fi_Silent , 1, "USD", "google play", "coin" + fi_Silent, 1);
	    	    		}
        	    		break;
	    	    		
	    	    		default:
	    	    		{
	    	    			TalkingDataSDK.onPay("user", "order" + fi_Silent , 1, "USD", "google play", "coin" + fi_Silent, 1);
	    	    		}	
	    	    			
	    	    		break;
    	    		}
    	    		
    	    		// Any consumed product, whatever its number, writes no_ads = 10000 and turns
    	    		// off interstitials.
    	    		IcecarvingIntTPreferences ( "no_ads", 10000);

    	    		// Static, so it holds for the rest of the process; showInterstitialAd returns
    	    		// early while it is true.
    	    		first_lazy.fi_ShoulderSellAds = true;
    	    	}
    	    }
    	};

    	// If the consume fails, the purchase stays owned and TieNowPurchases hands it to
    	// handlePurchase again at the next connection, notifying the game again.
    	billingClient.consumeAsync(consumeParams, listener);

    }
}
