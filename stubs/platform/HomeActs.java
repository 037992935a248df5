package platform;

/**
 * The platform's home page data: banners, classes, classify-B rows, ads, news navs, hot news, hot
 * products and enterprises, each list given whole from its seed key.
 */
class HomeActs {
    static void register(final PlatformServer server) {
        String[][] lists = {{"homeBannerList", "banners"}, {"productTypeList", "homeClassify"},
                {"homeEnterpriseList", "enterprises"}, {"hotNewsList", "hotNews"},
                {"hotProductList", "products"}, {"homeAdList", "homeAds"},
                {"productTypeBList", "homeClassifyB"}, {"newsNavList", "newsNavs"}};
        for (final String[] list : lists) {
            server.register(list[0], params -> server.content(server.list(list[1])));
        }
    }
}
