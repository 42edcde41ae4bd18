/*
 * Bundles one VideoGuideBean with a ProductBean list and a Barrage list.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;
import java.util.List;

/**
 * 描述:视频详情
 */
public class VideoGuideDetailBean extends Bean {

    private VideoGuideBean video;
    /**
     * Both lists are null until set, so an unset list and an empty one read differently.
     */
    private List<ProductBean> products;
    private List<Barrage> barrages;

    public VideoGuideBean getVideo() {
        return video;
    }

    public void setVideo(VideoGuideBean video) {
        this.video = video;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public List<Barrage> getBarrages() {
        return barrages;
    }

    public void setBarrages(List<Barrage> barrages) {
        this.barrages = barrages;
    }
}
