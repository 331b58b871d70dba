/*
 * Holds one post as mutable fields with plain getters and setters, and lets Android carry it
 * between components as a Parcelable. writeToParcel flattens all 37 fields into a Parcel: the
 * nested CategoryData, BrandData, ShopData, UserData and MediaData objects, and the TagData and
 * PostContent lists. CREATOR hands such a Parcel to the protected constructor, which reads the
 * same values back. A Parcel stores no field names, only positions, so the write and read
 * sequences are the one contract between the two methods, and any field added, removed or retyped
 * must change in both at the same position.
 */
package com.x.mgpyh.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PostData implements Parcelable {

    /**
     * Texts the type field is expected to hold. Match against type with equals. TYPE_VIDEO's text
     * is "media", not "video", so code matching by hand-written text must use the constant rather
     * than its name.
     */
    public static final String TYPE_GUESS = "guess";
    public static final String TYPE_POST = "post";
    public static final String TYPE_VIDEO = "media";
    public static final String TYPE_NEWS = "news";


    /**
     * {@link #TYPE_GUESS}
     */
    private String type;
    /**
     * The only 64-bit field. It travels with writeLong and readLong, so reading it with readInt
     * would shift every value after it.
     */
    private long _id;
    private String title;
    private String cover;
    /**
     * May be null. writeStringList and createStringArrayList keep a null list null and an empty
     * list empty across the Parcel.
     */
    private List<String> covers;
    private int created_time;
    private int updated_time;
    private int status;
    private int price;
    private int origin_price;
    private String url;
    private String content;
    private String subtitle;
    /**
     * Nested Parcelables like this one may be null. writeParcelable then writes a null marker and
     * readParcelable gives null back.
     */
    private CategoryData category;
    private List<TagData> tags;
    private BrandData brand;
    private String source_url;
    private String model_type;
    /**
     * Written and read last in the Parcel, so a new field appended after it must also go last in
     * both methods.
     */
    private List<PostContent> contentList;


    private int up_count;
    private int down_count;
    private int comment_count;
    private int favorite_count;

    /**
     * Booleans travel as one byte each, 1 for true and 0 for false.
     */
    private boolean is_vote_up;
    private boolean is_favorite;

    private String rmb_price;
    private String share_url;
    private String buy_url;
    private String nature_time;
    private String short_url;
    private boolean is_stick;
    private String price_info;
    private String created_time_format;

    private String currency;

    private UserData user;
    private ShopData shop;
    private MediaData media;

    /**
     * Android finds this by its exact name to rebuild a PostData, so it must stay public, static
     * and named CREATOR. newArray gives an array of null slots, for example size 3 gives three
     * nulls.
     */
    public static final Creator<PostData> CREATOR = new Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel in) {
            return new PostData(in);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModel_type() {
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getPrice_info() {
        return price_info;
    }

    public String getCreated_time_format() {
        return created_time_format;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public void setCreated_time_format(String created_time_format) {
        this.created_time_format = created_time_format;
    }

    public List<PostContent> getContentList() {
        return contentList;
    }

    public void setContentList(List<PostContent> contentList) {
        this.contentList = contentList;
    }

    public MediaData getMedia() {
        return media;
    }

    public void setMedia(MediaData media) {
        this.media = media;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public String getRmb_price() {
        return rmb_price;
    }

    public void setRmb_price(String rmb_price) {
        this.rmb_price = rmb_price;
    }

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public ShopData getShop() {
        return shop;
    }

    public void setShop(ShopData shop) {
        this.shop = shop;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns the stored list itself, not a copy. Changes the caller makes appear in this object
     * and in the next writeToParcel.
     */
    public List<String> getCovers() {
        return covers;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public int getUpdated_time() {
        return updated_time;
    }

    public void setUpdated_time(int updated_time) {
        this.updated_time = updated_time;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getNature_time() {
        return nature_time;
    }

    public void setNature_time(String nature_time) {
        this.nature_time = nature_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public CategoryData getCategory() {
        return category;
    }

    public void setCategory(CategoryData category) {
        this.category = category;
    }

    public List<TagData> getTags() {
        return tags;
    }

    public void setTags(List<TagData> tags) {
        this.tags = tags;
    }

    public BrandData getBrand() {
        return brand;
    }

    public void setBrand(BrandData brand) {
        this.brand = brand;
    }

    public String getShort_url() {
        return short_url;
    }

    public void setShort_url(String short_url) {
        this.short_url = short_url;
    }

    public int getUp_count() {
        return up_count;
    }

    public void setUp_count(int up_count) {
        this.up_count = up_count;
    }

    public int getDown_count() {
        return down_count;
    }

    public void setDown_count(int down_count) {
        this.down_count = down_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    /**
     * Returns the field under the field's own name rather than a get- or isIs- form.
     */
    public boolean is_vote_up() {
        return is_vote_up;
    }

    public void setIs_vote_up(boolean is_vote_up) {
        this.is_vote_up = is_vote_up;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean is_stick() {
        return is_stick;
    }

    public void setIs_stick(boolean is_stick) {
        this.is_stick = is_stick;
    }

    /**
     * Leaves references null, numbers 0 and booleans false. Each of these can still be parcelled,
     * because every write call used here accepts null.
     */
    public PostData() {
    }

    /**
     * Must read in exactly writeToParcel's order. For example, if subtitle and short_url were
     * swapped here, each would silently get the other's text, with no error raised.
     */
    protected PostData(Parcel in) {
        // The nested type's class loader lets readParcelable locate that class and its CREATOR.
        // Without the loader, app classes might not be found.
        shop = in.readParcelable(ShopData.class.getClassLoader());
        subtitle = in.readString();
        short_url = in.readString();
        // Any nonzero byte becomes true, so the 1 written for true comes back as true.
        is_vote_up = in.readByte() != 0;
        is_favorite = in.readByte() != 0;
        nature_time = in.readString();
        covers = in.createStringArrayList();
        currency = in.readString();
        created_time = in.readInt();
        favorite_count = in.readInt();
        up_count = in.readInt();
        category = in.readParcelable(CategoryData.class.getClassLoader());
        title = in.readString();
        share_url = in.readString();
        content = in.readString();
        comment_count = in.readInt();
        type = in.readString();
        price = in.readInt();
        status = in.readInt();
        // Builds each element through TagData.CREATOR. It returns null when writeTypedList was
        // given a null list.
        tags = in.createTypedArrayList(TagData.CREATOR);
        brand = in.readParcelable(BrandData.class.getClassLoader());
        source_url = in.readString();
        model_type = in.readString();
        is_stick = in.readByte() != 0;
        rmb_price = in.readString();
        url = in.readString();
        down_count = in.readInt();
        cover = in.readString();
        updated_time = in.readInt();
        created_time_format = in.readString();
        price_info = in.readString();
        _id = in.readLong();
        origin_price = in.readInt();
        user = in.readParcelable(UserData.class.getClassLoader());
        media = in.readParcelable(MediaData.class.getClassLoader());
        buy_url = in.readString();
        contentList = in.createTypedArrayList(PostContent.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are carried in this object's parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on unchanged to each nested writeParcelable call.
        dest.writeParcelable(shop, flags);
        dest.writeString(subtitle);
        dest.writeString(short_url);
        dest.writeByte((byte) (is_vote_up ? 1 : 0));
        dest.writeByte((byte) (is_favorite ? 1 : 0));
        dest.writeString(nature_time);
        dest.writeStringList(covers);
        dest.writeString(currency);
        dest.writeInt(created_time);
        dest.writeInt(favorite_count);
        dest.writeInt(up_count);
        dest.writeParcelable(category, flags);
        dest.writeString(title);
        dest.writeString(share_url);
        dest.writeString(content);
        dest.writeInt(comment_count);
        dest.writeString(type);
        dest.writeInt(price);
        dest.writeInt(status);
        // writeTypedList writes the size and then each element's own writeToParcel. A null list is
        // written as size -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(tags);
        dest.writeParcelable(brand, flags);
        dest.writeString(source_url);
        dest.writeString(model_type);
        dest.writeByte((byte) (is_stick ? 1 : 0));
        dest.writeString(rmb_price);
        dest.writeString(url);
        dest.writeInt(down_count);
        dest.writeString(cover);
        dest.writeInt(updated_time);
        dest.writeString(created_time_format);
        dest.writeString(price_info);
        // The only writeLong, matched by the readLong in the same position of the constructor.
        dest.writeLong(_id);
        dest.writeInt(origin_price);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(media, flags);
        dest.writeString(buy_url);
        // Last write, matching the last read in the constructor.
        dest.writeTypedList(contentList);
    }


}
