// Replacement for the maker's shared codec library: appends a query pair to a url. It is no decoder.
package shared.core.lib.util.codec;

public class ParamEncoder {
    public String encode(String url, String pair) {
        return url + (url.indexOf('?') < 0 ? '?' : '&') + pair;
    }
}
