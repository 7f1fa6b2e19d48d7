package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * <p>
 * 广告统计回调
 */

public interface AdStatisticsCallback {

    /**
     * @param statisticsAdBean 广告统计实体类
     * @param adLoader         广告加载器
     */
    void onAdStatistics(StatisticsAdBean statisticsAdBean, AdLoader adLoader);
}
