package stubs;

import com.zalbenia.game.ShopManager;

/**
 * Stand-in for the carrier's SMS billing service, which is not rebuilt here: plugged into
 * ShopManager.billing, it answers every purchase unpaid.
 */
public final class BillingStandIn implements ShopManager.Billing
{
    public static void install()
    {
        ShopManager.billing = new BillingStandIn();
    }

    @Override
    public boolean pay(int item)
    {
        return false;
    }
}
