package sam.vo.cgs.base;

import sam.types.EntidadeMultitec;
import cadastro.Ab11;
import cadastro.Ab13;
import cadastro.Ab14;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab19;
import cadastro.Ab40;

/**
 * Abstract base for one persistent record of this type. Every property follows the same pattern:
 * reads and writes first call loadLazy() while the instance is lazy, so the first access fills the
 * fields before they are used. Each setter then reports the change under its own fixed number (58
 * to 102, one per property, in declaration order) and assigns. Keep these numbers unique and in
 * step with the property order when adding or moving a field.
 */
public abstract class Ab18Base extends EntidadeMultitec {
    /**
     * This field has a setter but no getter in this class, so reads must go through the field
     * itself or a subclass.
     */
    protected String ab18codenqlegal;
        /**
         * Changes are reported only when getValorId() is non-null. A record that has no id yet
         * records no change, while one that already has an id reports every differing value,
         * including a change to or from null.
         */
        public void setAb18codenqlegal(String value) {
            // Loading must happen before the comparison below. Otherwise a lazy instance would
            // compare against an unloaded field, report a change that is not real, and then have
            // the loaded value overwrite the new one.
            if (isLazy()) { loadLazy(); } 
            // Setting the value it already holds, as judged by isEquals, reports nothing, so
            // repeated identical sets stay silent.
            if (this.getValorId()!=null && !isEquals(this.ab18codenqlegal, value)) {
                // 58 is the change number for this property; the others run consecutively up to
                // 102 for ab18transposse.
                this.informeAlteracao(58);
            }
            // The assignment happens whether or not a change was reported, so a new record still
            // keeps every value set on it.
            this.ab18codenqlegal = value;
        }
    protected Ab19 ab19ByAb18cstpis;
        /**
         * Reference getters use the same lazy load as the scalar ones, so the related instance
         * returned is the one the loaded record holds.
         */
        public Ab19 getAb19ByAb18cstpis() {
            if (isLazy()) loadLazy();
            return this.ab19ByAb18cstpis;
        }
        /**
         * Reference setters accept the Base type but store the concrete type. The cast throws
         * ClassCastException for a Base instance that is not also the concrete class; null passes
         * through and clears the reference.
         */
        public void setAb19ByAb18cstpis(Ab19Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab19ByAb18cstpis, value)) {
                this.informeAlteracao(59);
            }
            // Assignment comes after the change report, so the report is decided against the old
            // reference.
            this.ab19ByAb18cstpis = (Ab19) value;
        }
    /**
     * This field is a second, independent Ab19 reference next to ab19ByAb18cstpis. Each has its
     * own change number, so setting one never reports the other.
     */
    protected Ab19 ab19ByAb18cstcofins;
        public Ab19 getAb19ByAb18cstcofins() {
            if (isLazy()) loadLazy();
            return this.ab19ByAb18cstcofins;
        }
        public void setAb19ByAb18cstcofins(Ab19Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab19ByAb18cstcofins, value)) {
                this.informeAlteracao(60);
            }
            this.ab19ByAb18cstcofins = (Ab19) value;
        }
    /**
     * This holds a reference to an Ab13, with change number 61.
     */
    protected Ab13 ab13ByAb18cfop;
        public Ab13 getAb13ByAb18cfop() {
            if (isLazy()) loadLazy();
            return this.ab13ByAb18cfop;
        }
        public void setAb13ByAb18cfop(Ab13Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab13ByAb18cfop, value)) {
                this.informeAlteracao(61);
            }
            this.ab13ByAb18cfop = (Ab13) value;
        }
    /**
     * Integer fields accept null, so clearing a value on a record that has an id is reported as a
     * change.
     */
    protected Integer ab18uffiscal;
        public Integer getAb18uffiscal() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18uffiscal;
        }
        public void setAb18uffiscal(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18uffiscal, value)) {
                this.informeAlteracao(62);
            }
            this.ab18uffiscal = value;
        }
    protected Integer ab18motdeso;
        public Integer getAb18motdeso() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18motdeso;
        }
        public void setAb18motdeso(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18motdeso, value)) {
                this.informeAlteracao(63);
            }
            this.ab18motdeso = value;
        }
    protected Integer ab18aprov;
        public Integer getAb18aprov() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18aprov;
        }
        public void setAb18aprov(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18aprov, value)) {
                this.informeAlteracao(64);
            }
            this.ab18aprov = value;
        }
    /**
     * This is stored as an Integer like the other flags and codes, not as a date object, and is
     * compared by isEquals as a number.
     */
    protected Integer ab18dtentrega;
        public Integer getAb18dtentrega() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18dtentrega;
        }
        public void setAb18dtentrega(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18dtentrega, value)) {
                this.informeAlteracao(65);
            }
            this.ab18dtentrega = value;
        }
    /**
     * Four Ab40 references follow: natitem, natseguro, natoutras and natfrete, numbered 66 to 69.
     * They are distinct slots, so a caller must pick the setter for the right one.
     */
    protected Ab40 ab40ByAb18natitem;
        public Ab40 getAb40ByAb18natitem() {
            if (isLazy()) loadLazy();
            return this.ab40ByAb18natitem;
        }
        public void setAb40ByAb18natitem(Ab40Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab40ByAb18natitem, value)) {
                this.informeAlteracao(66);
            }
            this.ab40ByAb18natitem = (Ab40) value;
        }
    protected Ab40 ab40ByAb18natseguro;
        public Ab40 getAb40ByAb18natseguro() {
            if (isLazy()) loadLazy();
            return this.ab40ByAb18natseguro;
        }
        public void setAb40ByAb18natseguro(Ab40Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab40ByAb18natseguro, value)) {
                this.informeAlteracao(67);
            }
            this.ab40ByAb18natseguro = (Ab40) value;
        }
    protected Ab40 ab40ByAb18natoutras;
        public Ab40 getAb40ByAb18natoutras() {
            if (isLazy()) loadLazy();
            return this.ab40ByAb18natoutras;
        }
        public void setAb40ByAb18natoutras(Ab40Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab40ByAb18natoutras, value)) {
                this.informeAlteracao(68);
            }
            this.ab40ByAb18natoutras = (Ab40) value;
        }
    protected Ab40 ab40ByAb18natfrete;
        public Ab40 getAb40ByAb18natfrete() {
            if (isLazy()) loadLazy();
            return this.ab40ByAb18natfrete;
        }
        public void setAb40ByAb18natfrete(Ab40Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab40ByAb18natfrete, value)) {
                this.informeAlteracao(69);
            }
            this.ab40ByAb18natfrete = (Ab40) value;
        }
    /**
     * String fields are compared with isEquals, so whether an empty string counts as different
     * from null depends on that method, not on this class.
     */
    protected String ab18marca;
        public String getAb18marca() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18marca;
        }
        public void setAb18marca(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18marca, value)) {
                this.informeAlteracao(70);
            }
            this.ab18marca = value;
        }
    protected String ab18numero;
        public String getAb18numero() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18numero;
        }
        public void setAb18numero(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18numero, value)) {
                this.informeAlteracao(71);
            }
            this.ab18numero = value;
        }
    protected String ab18especie;
        public String getAb18especie() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18especie;
        }
        public void setAb18especie(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18especie, value)) {
                this.informeAlteracao(72);
            }
            this.ab18especie = value;
        }
    protected Integer ab18convmonet;
        public Integer getAb18convmonet() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18convmonet;
        }
        public void setAb18convmonet(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18convmonet, value)) {
                this.informeAlteracao(73);
            }
            this.ab18convmonet = value;
        }
    protected Integer ab18imprdtes;
        public Integer getAb18imprdtes() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18imprdtes;
        }
        public void setAb18imprdtes(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18imprdtes, value)) {
                this.informeAlteracao(74);
            }
            this.ab18imprdtes = value;
        }
    protected Integer ab18emisdoc;
        public Integer getAb18emisdoc() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18emisdoc;
        }
        public void setAb18emisdoc(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18emisdoc, value)) {
                this.informeAlteracao(75);
            }
            this.ab18emisdoc = value;
        }
    protected Integer ab18emisfat;
        public Integer getAb18emisfat() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18emisfat;
        }
        public void setAb18emisfat(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18emisfat, value)) {
                this.informeAlteracao(76);
            }
            this.ab18emisfat = value;
        }
    protected Integer ab18emisoe;
        public Integer getAb18emisoe() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18emisoe;
        }
        public void setAb18emisoe(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18emisoe, value)) {
                this.informeAlteracao(77);
            }
            this.ab18emisoe = value;
        }
    protected Integer ab18emisrot;
        public Integer getAb18emisrot() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18emisrot;
        }
        public void setAb18emisrot(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18emisrot, value)) {
                this.informeAlteracao(78);
            }
            this.ab18emisrot = value;
        }
    protected Integer ab18ls;
        public Integer getAb18ls() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18ls;
        }
        public void setAb18ls(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18ls, value)) {
                this.informeAlteracao(79);
            }
            this.ab18ls = value;
        }
    protected Integer ab18slf;
        public Integer getAb18slf() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18slf;
        }
        public void setAb18slf(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18slf, value)) {
                this.informeAlteracao(80);
            }
            this.ab18slf = value;
        }
    /**
     * This holds a reference to an Ab17, with change number 81.
     */
    protected Ab17 ab17ByAb18pfcd;
        public Ab17 getAb17ByAb18pfcd() {
            if (isLazy()) loadLazy();
            return this.ab17ByAb18pfcd;
        }
        public void setAb17ByAb18pfcd(Ab17Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab17ByAb18pfcd, value)) {
                this.informeAlteracao(81);
            }
            this.ab17ByAb18pfcd = (Ab17) value;
        }
    protected Integer ab18scf;
        public Integer getAb18scf() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18scf;
        }
        public void setAb18scf(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18scf, value)) {
                this.informeAlteracao(82);
            }
            this.ab18scf = value;
        }
    protected Integer ab18scc;
        public Integer getAb18scc() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18scc;
        }
        public void setAb18scc(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18scc, value)) {
                this.informeAlteracao(83);
            }
            this.ab18scc = value;
        }
    protected Integer ab18sgc;
        public Integer getAb18sgc() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18sgc;
        }
        public void setAb18sgc(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18sgc, value)) {
                this.informeAlteracao(84);
            }
            this.ab18sgc = value;
        }
    /**
     * This holds a reference to an Ab16, with change number 85.
     */
    protected Ab16 ab16ByAb18pccd;
        public Ab16 getAb16ByAb18pccd() {
            if (isLazy()) loadLazy();
            return this.ab16ByAb18pccd;
        }
        public void setAb16ByAb18pccd(Ab16Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab16ByAb18pccd, value)) {
                this.informeAlteracao(85);
            }
            this.ab16ByAb18pccd = (Ab16) value;
        }
    protected Integer ab18sgtir;
        public Integer getAb18sgtir() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18sgtir;
        }
        public void setAb18sgtir(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18sgtir, value)) {
                this.informeAlteracao(86);
            }
            this.ab18sgtir = value;
        }
    protected Integer ab18si;
        public Integer getAb18si() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18si;
        }
        public void setAb18si(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18si, value)) {
                this.informeAlteracao(87);
            }
            this.ab18si = value;
        }
    protected Integer ab18nfp;
        public Integer getAb18nfp() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18nfp;
        }
        public void setAb18nfp(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18nfp, value)) {
                this.informeAlteracao(88);
            }
            this.ab18nfp = value;
        }
    protected Integer ab18fci;
        public Integer getAb18fci() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18fci;
        }
        public void setAb18fci(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18fci, value)) {
                this.informeAlteracao(89);
            }
            this.ab18fci = value;
        }
    /**
     * There are four separate text fields, obs, obsdoc, obsfisco and obscontrib, numbered 90 to
     * 93, and each is reported on its own.
     */
    protected String ab18obs;
        public String getAb18obs() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18obs;
        }
        public void setAb18obs(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18obs, value)) {
                this.informeAlteracao(90);
            }
            this.ab18obs = value;
        }
    protected String ab18obsdoc;
        public String getAb18obsdoc() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18obsdoc;
        }
        public void setAb18obsdoc(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18obsdoc, value)) {
                this.informeAlteracao(91);
            }
            this.ab18obsdoc = value;
        }
    protected String ab18obsfisco;
        public String getAb18obsfisco() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18obsfisco;
        }
        public void setAb18obsfisco(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18obsfisco, value)) {
                this.informeAlteracao(92);
            }
            this.ab18obsfisco = value;
        }
    protected String ab18obscontrib;
        public String getAb18obscontrib() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18obscontrib;
        }
        public void setAb18obscontrib(String value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18obscontrib, value)) {
                this.informeAlteracao(93);
            }
            this.ab18obscontrib = value;
        }
    protected Integer ab18coditem;
        public Integer getAb18coditem() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18coditem;
        }
        public void setAb18coditem(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18coditem, value)) {
                this.informeAlteracao(94);
            }
            this.ab18coditem = value;
        }
    protected Integer ab18codantst;
        public Integer getAb18codantst() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18codantst;
        }
        public void setAb18codantst(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18codantst, value)) {
                this.informeAlteracao(95);
            }
            this.ab18codantst = value;
        }
    protected Integer ab18apuripi;
        public Integer getAb18apuripi() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18apuripi;
        }
        public void setAb18apuripi(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18apuripi, value)) {
                this.informeAlteracao(96);
            }
            this.ab18apuripi = value;
        }
    /**
     * Two Ab11 references, subitem1 and subitem2, take 97 and 98 respectively.
     */
    protected Ab11 ab11ByAb18subitem1;
        public Ab11 getAb11ByAb18subitem1() {
            if (isLazy()) loadLazy();
            return this.ab11ByAb18subitem1;
        }
        public void setAb11ByAb18subitem1(Ab11Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab11ByAb18subitem1, value)) {
                this.informeAlteracao(97);
            }
            this.ab11ByAb18subitem1 = (Ab11) value;
        }
    protected Ab11 ab11ByAb18subitem2;
        public Ab11 getAb11ByAb18subitem2() {
            if (isLazy()) loadLazy();
            return this.ab11ByAb18subitem2;
        }
        public void setAb11ByAb18subitem2(Ab11Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab11ByAb18subitem2, value)) {
                this.informeAlteracao(98);
            }
            this.ab11ByAb18subitem2 = (Ab11) value;
        }
    /**
     * This is a further Ab19 reference and the third to use that type here, after cstpis and
     * cstcofins. It takes number 99, and sitdoc later takes 101.
     */
    protected Ab19 ab19ByAb18dipamb;
        public Ab19 getAb19ByAb18dipamb() {
            if (isLazy()) loadLazy();
            return this.ab19ByAb18dipamb;
        }
        public void setAb19ByAb18dipamb(Ab19Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab19ByAb18dipamb, value)) {
                this.informeAlteracao(99);
            }
            this.ab19ByAb18dipamb = (Ab19) value;
        }
    /**
     * Unlike the other references, this field and its accessors are named after the type alone.
     * Its change number is 100.
     */
    protected Ab14 ab14;
        public Ab14 getAb14() {
            if (isLazy()) loadLazy();
            return this.ab14;
        }
        /**
         * The parameter is Ab14Base and it is stored after a cast to Ab14, the same way as the
         * other reference setters.
         */
        public void setAb14(Ab14Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab14, value)) {
                this.informeAlteracao(100);
            }
            this.ab14 = (Ab14) value;
        }
    protected Ab19 ab19ByAb18sitdoc;
        public Ab19 getAb19ByAb18sitdoc() {
            if (isLazy()) loadLazy();
            return this.ab19ByAb18sitdoc;
        }
        public void setAb19ByAb18sitdoc(Ab19Base value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab19ByAb18sitdoc, value)) {
                this.informeAlteracao(101);
            }
            this.ab19ByAb18sitdoc = (Ab19) value;
        }
    /**
     * This is the last property, and 102 is the highest change number used in this class.
     */
    protected Integer ab18transposse;
        public Integer getAb18transposse() {
            if (isLazy()) { loadLazy(); } 
            return this.ab18transposse;
        }
        public void setAb18transposse(Integer value) {
            if (isLazy()) { loadLazy(); } 
            if (this.getValorId()!=null && !isEquals(this.ab18transposse, value)) {
                this.informeAlteracao(102);
            }
            this.ab18transposse = value;
        }
}
