/*
 * Keeps named FolderOverlay layers in a map and reflects their visibility in the view's overlay
 * list, where being in the list means being drawn. Hiding takes a layer out of the list but keeps
 * its map entry, so showLayer can restore it; removing also sets the entry for that name to null.
 * Layers that are added or shown again go to the end of the list, which draws them above earlier
 * overlays.
 */
package RalsaVio.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

public class RalsaVioLayerController {
    private RalsaVioView mRalsaVioView;

    /**
     * Maps each name to its layer. Removed layers keep their key with a null value until
     * removeAllLayer clears the map.
     */
    private Map<String, FolderOverlay> mLayerMaps = new HashMap<>();

    public RalsaVioLayerController(RalsaVioView mapView) {
        this.mRalsaVioView = mapView;
    }

    /** 获取图层
     * @param name 图层名
     * @return 图层
     */
    public FolderOverlay getLayer(String name){
        return this.mLayerMaps.get(name);
    }

    /**
     * 获取所有图层
     * @return List<FolderOverlay>
     */
    public List<FolderOverlay> getAllLayers(){
        // Builds a fresh list in HashMap iteration order, not in creation or drawing order; nulled
        // entries appear as null elements.
        List<FolderOverlay> layers= new ArrayList();
        for(Map.Entry<String, FolderOverlay> entry: this.mLayerMaps.entrySet()){
            layers.add(entry.getValue());
        }
        return layers;
    }

    /**
     * 创建图层
     * @param name 图层名
     * @return 图层
     */
    public FolderOverlay createLayer(String name){
        FolderOverlay layer = new FolderOverlay();
        layer.setName(name);
        // Reusing a name replaces the map entry, but the earlier folder stays in the view's
        // overlay list under that name.
        this.mRalsaVioView.getOverlays().add(layer);
        this.mLayerMaps.put(name, layer);
        return layer;
    }

    /**
     * 添加图层
     * @param layer FolderOverlay
     */
    public void addLayer(FolderOverlay layer){
        this.mRalsaVioView.getOverlays().add(layer);
        this.mLayerMaps.put(layer.getName(), layer);
    }

    /**
     * 删除图层
     * @param name 图层名
     */
    public void removeLayer(String name){
        this.mRalsaVioView.getOverlays().remove(this.mLayerMaps.get(name));
        this.mLayerMaps.put(name, null);
    }

    /**
     * 删除图层
     * @param layer 图层
     */
    public void removeLayer(FolderOverlay layer){
        this.mRalsaVioView.getOverlays().remove(layer);
        this.mLayerMaps.put(layer.getName(), null);
    }

    /**
     * 删除所有图层
     */
    public void removeAllLayer(){
        for(Map.Entry<String, FolderOverlay> entry:this.mLayerMaps.entrySet()){
            this.mRalsaVioView.getOverlays().remove(entry.getValue());
        }
        // Both the view's layers and the map are cleared, so no name can be shown afterwards.
        this.mLayerMaps.clear();
    }

    /**
     * 显示图层
     * @param name 图层名
     */
    public void showLayer(String name){
        if(this.mLayerMaps.get(name) != null && !this.mRalsaVioView.getOverlays().contains(this.mLayerMaps.get(name))){
            // A folder already on the view is not added twice.
            this.mRalsaVioView.getOverlays().add(this.mLayerMaps.get(name));
        }
    }

    /**
     * 显示图层
     * @param layer 图层
     */
    public void showLayer(FolderOverlay layer){
        // The check is by name only: any folder whose name has a non-null map entry is added, even
        // if it is a different object from the one stored.
        if(this.mLayerMaps.get(layer.getName()) != null && !this.mRalsaVioView.getOverlays().contains(layer)){
            this.mRalsaVioView.getOverlays().add(layer);
        }
    }

    /**
     * 显示所有图层
     */
    public void showAllLayer(){
        for(Map.Entry<String, FolderOverlay> entry: this.mLayerMaps.entrySet()){
            // Layers shown again are appended in HashMap order, so their stacking relative to each
            // other may differ from before.
            showLayer(entry.getKey());
        }
    }

    /**
     * 隐藏图层
     * @param name 图层名
     */
    public void hiddenLayer(String name){
        // The map entry stays, so showLayer can bring the layer back.
        this.mRalsaVioView.getOverlays().remove(this.mLayerMaps.get(name));
    }

    /**
     * 隐藏图层
     * @param layer 图层
     */
    public void hiddenLayer(FolderOverlay layer){
        this.mRalsaVioView.getOverlays().remove(layer);
    }

    /**
     * 隐藏所有图层
     */
    public void hiddenAllLayer(){
        for(Map.Entry<String, FolderOverlay> entry: this.mLayerMaps.entrySet()){
            this.mRalsaVioView.getOverlays().remove(entry.getValue());
        }
    }

    /**
     * 图层置顶
     * @param name 图层名
     */
    public void setLayerTop(String name){
        setLayerTop(this.mLayerMaps.get(name));
    }

    /**
     * 图层置顶
     * @param layer 图层
     */
    public void setLayerTop(FolderOverlay layer){
        // Removing and then adding moves the layer to the end of the list, where it is drawn last
        // and so on top. A layer not already on the view is simply added.
        this.mRalsaVioView.getOverlays().remove(layer);
        this.mRalsaVioView.getOverlays().add(layer);
    }

    /**
     * 图层是否显示
     * @param name 图层名
     */
    public boolean isLayerShowed(String name){
        if (name == null) {
            return false;
        } else {
            // Scans the view rather than the map, so any FolderOverlay with this name counts,
            // whether it is registered or not.
            for (Overlay overlay : this.mRalsaVioView.getOverlays()) {
                if(overlay instanceof FolderOverlay){
                    if (name.equals(((FolderOverlay)overlay).getName())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
