package sam.vo.srf.base;

import java.util.Date;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import cadastro.Ab10;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab55;
import cadastro.Ab80;
import sam.vo.scv.Cb021;
import sam.vo.batch.Ba011;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0115;
import sam.vo.srf.Ea601;

public abstract class Ea011Base extends EntidadeMultitec {

    protected Long ea011id;
    protected Integer ea011versao;

    protected Ea01 ea01ByEa011doc;

    protected Integer ea011seq;

    protected Integer ea011ti;

    protected Ab50 ab50;

    protected String ea011descr;

    protected String ea011complem;

    protected String ea011espec;

    protected String ea011umf;

    protected String ea011umv;

    protected String ea011umu;

    protected String ea011umc;

    protected String ea011umt;

    protected Ab54 ab54;

    protected Ab19 ab19ByEa011local;

    protected String ea011lote;

    protected String ea011serie;

    protected Ab15 ab15;

    protected Integer ea011num;

    protected Ab80 ab80;

    protected Date ea011dtentrega;

    protected Date ea011dtfabric;

    protected Date ea011dtvalid;

    protected Date ea011dtlivre0;

    protected Integer ea011ci;

    protected Ab10 ab10;

    protected Ab55 ab55;

    protected Integer ea011origemcred;

    protected Integer ea011clasreceita;

    protected Ab19 ab19ByEa011codbccred;

    protected Ea601 ea601;

    protected Ab19 ab19ByEa011csosn;

    protected Ab19 ab19ByEa011csticms;

    protected Ab19 ab19ByEa011cstipi;

    protected String ea011codenqlegal;

    protected Ab19 ab19ByEa011cstpis;

    protected Ab19 ab19ByEa011cstcofins;

    protected Integer ea011motdeso;

    protected Ab13 ab13;

    protected Ab19 ab19ByEa011natoper;

    protected Decimal ea011txcomis0;

    protected Decimal ea011txcomis1;

    protected Decimal ea011txcomis2;

    protected Decimal ea011txcomis3;

    protected Decimal ea011txcomis4;

    protected Integer ea011formula;

    protected Ba011 ba011;

    protected Cb021 cb021;

    protected String ea011pedcli;

    protected Integer ea011seqpedcli;

    protected Ab20 ab20;

    protected Ab40 ab40;

    protected Ab36 ab36;

    protected Ab37 ab37;

    protected Ab17 ab17;

    protected Ab16 ab16;

    protected String ea011codif;

    protected String ea011tanque;

    protected Ea01 ea01ByEa011docult;

    protected String ea011msg;

    protected Decimal ea011precomin;

    protected Decimal ea011precomax;

    protected String ea011aliqecf;

    protected String ea011totecf;

    protected Integer ea011incentivo;

    protected Integer ea011indiciss;

    protected Integer ea011codtribiss;

    protected Integer ea011soma;

    protected String ea011strnaosoma;

    protected Integer ea011itematend;

    protected Integer ea011indescala;

    protected String ea011cnpjfab;

    protected String ea011codagreg;

    protected String ea011strlivre0;

    protected Decimal ea011vlr0;

    protected Decimal ea011vlr1;

    protected Decimal ea011vlr2;

    protected Decimal ea011vlr3;

    protected Decimal ea011vlr4;

    protected Decimal ea011vlr5;

    protected Decimal ea011vlr6;

    protected Decimal ea011vlr7;

    protected Decimal ea011vlr8;

    protected Decimal ea011vlr9;

    protected Decimal ea011vlr10;

    protected Decimal ea011vlr11;

    protected Decimal ea011vlr12;

    protected Decimal ea011vlr13;

    protected Decimal ea011vlr14;

    protected Decimal ea011vlr15;

    protected Decimal ea011vlr16;

    protected Decimal ea011vlr17;

    protected Decimal ea011vlr18;

    protected Decimal ea011vlr19;

    protected Decimal ea011vlr20;

    protected Decimal ea011vlr21;

    protected Decimal ea011vlr22;

    protected Decimal ea011vlr23;

    protected Decimal ea011vlr24;

    protected Decimal ea011vlr25;

    protected Decimal ea011vlr26;

    protected Decimal ea011vlr27;

    protected Decimal ea011vlr28;

    protected Decimal ea011vlr29;

    protected Decimal ea011vlr30;

    protected Decimal ea011vlr31;

    protected Decimal ea011vlr32;

    protected Decimal ea011vlr33;

    protected Decimal ea011vlr34;

    protected Decimal ea011vlr35;

    protected Decimal ea011vlr36;

    protected Decimal ea011vlr37;

    protected Decimal ea011vlr38;

    protected Decimal ea011vlr39;

    protected Decimal ea011vlr40;

    protected Decimal ea011vlr41;

    protected Decimal ea011vlr42;

    protected Decimal ea011vlr43;

    protected Decimal ea011vlr44;

    protected Decimal ea011vlr45;

    protected Decimal ea011vlr46;

    protected Decimal ea011vlr47;

    protected Decimal ea011vlr48;

    protected Decimal ea011vlr49;

    protected Decimal ea011vlr50;

    protected Decimal ea011vlr51;

    protected Decimal ea011vlr52;

    protected Decimal ea011vlr53;

    protected Decimal ea011vlr54;

    protected Set<Ea0115> ea0115s;

    /**
     * Runs the entity's own lazy load first, so the EmptySet check below sees the state after that
     * load.
     */
    public Set<Ea0115> getEa0115s() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        // An EmptySet stands for children that have not been fetched yet. It is replaced once by a
        // set loaded through the ea0115itemdoc link, so later calls return that same set without
        // querying again.
        if (this.ea0115s instanceof EmptySet) {
            this.ea0115s = new EntidadeMultitecDAO().getSetLazy(this, "ea0115itemdoc", Ea0115.class);
        }

        return this.ea0115s;
    }


    /**
     * Stores the given set as it is. Passing an EmptySet makes the next getEa0115s call fetch the
     * children again.
     */
    public void setEa0115s(Set<Ea0115> ea0115s) {
        this.ea0115s = ea0115s;
    }


    /**
     * A null child is ignored and leaves the set unchanged.
     */
    public void addToEa0115s(Ea0115 ea) {
        if (ea == null)
            return;

        // A null set means nothing was assigned. A new PersistSet is started so the child can be
        // held before this entity is saved.
        if (this.ea0115s == null) {
            this.ea0115s = new PersistSet<Ea0115>(Ea0115.class);
        }

        // While the entity is in its own lazy load, the set is not fetched from storage again,
        // which would reenter the load. A fresh set is started instead. Outside a load, the
        // existing children are fetched first so the new child is added to them rather than
        // replacing them.
        if (this.ea0115s instanceof EmptySet) {
            if (inLoadLazy) {
                this.ea0115s = new PersistSet<Ea0115>(Ea0115.class);
            } else {
                this.ea0115s = new EntidadeMultitecDAO().getSetLazy(this, "ea0115itemdoc", Ea0115.class);
            }
        }
        // The back-reference is set before the add, so the child already points at this entity
        // when it enters the set.
        ea.setEa011(this);
        this.ea0115s.add(ea);
    }
    
    
    /**
     * Fills this entity from one row, starting at column i. Each field's offset is fixed relative
     * to i, so the select that feeds this method must list its columns in exactly this order.
     * Inserting a column anywhere shifts every later offset, including the custom field base.
     */
    @Override
    public void ormQueryCreate(IResultSetControl control, int i) throws Exception 
    {
        // Offsets 0 and 1 hold the id and the version. A caller that passes a nonzero i can put
        // this entity's columns after another entity's columns in the same row.
        ea011id = control.getLong(i + 0);
        ea011versao = control.getInteger(i + 1);
        // The document reference and ab50 are built even when their column is null, so these two
        // fields are never null after a load. The other references below become null when their
        // key column is null.
        ea01ByEa011doc = new Ea01(control.getLong(i + 2), true);
        ea011seq = control.getInteger(i + 3);
        ea011ti = control.getInteger(i + 4);
        ab50 = new Ab50(control.getLong(i + 5), true);
        ea011descr = control.getString(i + 6);
        ea011complem = control.getString(i + 7);
        ea011espec = control.getString(i + 8);
        ea011umf = control.getString(i + 9);
        ea011umv = control.getString(i + 10);
        ea011umu = control.getString(i + 11);
        ea011umc = control.getString(i + 12);
        ea011umt = control.getString(i + 13);
        // The key is read twice, once for the null test and once for the constructor. Both reads
        // use the same offset, so they must be changed together.
        ab54 = control.getLong(i + 14) == null ? null :
            new Ab54(control.getLong(i + 14), true);
        ab19ByEa011local = control.getLong(i + 15) == null ? null :
            new Ab19(control.getLong(i + 15), true);
        ea011lote = control.getString(i + 16);
        ea011serie = control.getString(i + 17);
        ab15 = control.getLong(i + 18) == null ? null :
            new Ab15(control.getLong(i + 18), true);
        ea011num = control.getInteger(i + 19);
        ab80 = control.getLong(i + 20) == null ? null :
            new Ab80(control.getLong(i + 20), true);
        ea011dtentrega = control.getDate(i + 21);
        ea011dtfabric = control.getDate(i + 22);
        ea011dtvalid = control.getDate(i + 23);
        ea011dtlivre0 = control.getDate(i + 24);
        ea011ci = control.getInteger(i + 25);
        ab10 = control.getLong(i + 26) == null ? null :
            new Ab10(control.getLong(i + 26), true);
        ab55 = control.getLong(i + 27) == null ? null :
            new Ab55(control.getLong(i + 27), true);
        ea011origemcred = control.getInteger(i + 28);
        ea011clasreceita = control.getInteger(i + 29);
        ab19ByEa011codbccred = control.getLong(i + 30) == null ? null :
            new Ab19(control.getLong(i + 30), true);
        ea601 = control.getLong(i + 31) == null ? null :
            new Ea601(control.getLong(i + 31), true);
        ab19ByEa011csosn = control.getLong(i + 32) == null ? null :
            new Ab19(control.getLong(i + 32), true);
        ab19ByEa011csticms = control.getLong(i + 33) == null ? null :
            new Ab19(control.getLong(i + 33), true);
        ab19ByEa011cstipi = control.getLong(i + 34) == null ? null :
            new Ab19(control.getLong(i + 34), true);
        ea011codenqlegal = control.getString(i + 35);
        ab19ByEa011cstpis = control.getLong(i + 36) == null ? null :
            new Ab19(control.getLong(i + 36), true);
        ab19ByEa011cstcofins = control.getLong(i + 37) == null ? null :
            new Ab19(control.getLong(i + 37), true);
        ea011motdeso = control.getInteger(i + 38);
        ab13 = control.getLong(i + 39) == null ? null :
            new Ab13(control.getLong(i + 39), true);
        ab19ByEa011natoper = control.getLong(i + 40) == null ? null :
            new Ab19(control.getLong(i + 40), true);
        ea011txcomis0 = control.getDecimal(i + 41);
        ea011txcomis1 = control.getDecimal(i + 42);
        ea011txcomis2 = control.getDecimal(i + 43);
        ea011txcomis3 = control.getDecimal(i + 44);
        ea011txcomis4 = control.getDecimal(i + 45);
        ea011formula = control.getInteger(i + 46);
        ba011 = control.getLong(i + 47) == null ? null :
            new Ba011(control.getLong(i + 47), true);
        cb021 = control.getLong(i + 48) == null ? null :
            new Cb021(control.getLong(i + 48), true);
        ea011pedcli = control.getString(i + 49);
        ea011seqpedcli = control.getInteger(i + 50);
        ab20 = control.getLong(i + 51) == null ? null :
            new Ab20(control.getLong(i + 51), true);
        ab40 = control.getLong(i + 52) == null ? null :
            new Ab40(control.getLong(i + 52), true);
        ab36 = control.getLong(i + 53) == null ? null :
            new Ab36(control.getLong(i + 53), true);
        ab37 = control.getLong(i + 54) == null ? null :
            new Ab37(control.getLong(i + 54), true);
        ab17 = control.getLong(i + 55) == null ? null :
            new Ab17(control.getLong(i + 55), true);
        ab16 = control.getLong(i + 56) == null ? null :
            new Ab16(control.getLong(i + 56), true);
        ea011codif = control.getString(i + 57);
        ea011tanque = control.getString(i + 58);
        ea01ByEa011docult = control.getLong(i + 59) == null ? null :
            new Ea01(control.getLong(i + 59), true);
        ea011msg = control.getString(i + 60);
        ea011precomin = control.getDecimal(i + 61);
        ea011precomax = control.getDecimal(i + 62);
        ea011aliqecf = control.getString(i + 63);
        ea011totecf = control.getString(i + 64);
        ea011incentivo = control.getInteger(i + 65);
        ea011indiciss = control.getInteger(i + 66);
        ea011codtribiss = control.getInteger(i + 67);
        ea011soma = control.getInteger(i + 68);
        ea011strnaosoma = control.getString(i + 69);
        ea011itematend = control.getInteger(i + 70);
        ea011indescala = control.getInteger(i + 71);
        ea011cnpjfab = control.getString(i + 72);
        ea011codagreg = control.getString(i + 73);
        ea011strlivre0 = control.getString(i + 74);
        ea011vlr0 = control.getDecimal(i + 75);
        ea011vlr1 = control.getDecimal(i + 76);
        ea011vlr2 = control.getDecimal(i + 77);
        ea011vlr3 = control.getDecimal(i + 78);
        ea011vlr4 = control.getDecimal(i + 79);
        ea011vlr5 = control.getDecimal(i + 80);
        ea011vlr6 = control.getDecimal(i + 81);
        ea011vlr7 = control.getDecimal(i + 82);
        ea011vlr8 = control.getDecimal(i + 83);
        ea011vlr9 = control.getDecimal(i + 84);
        ea011vlr10 = control.getDecimal(i + 85);
        ea011vlr11 = control.getDecimal(i + 86);
        ea011vlr12 = control.getDecimal(i + 87);
        ea011vlr13 = control.getDecimal(i + 88);
        ea011vlr14 = control.getDecimal(i + 89);
        ea011vlr15 = control.getDecimal(i + 90);
        ea011vlr16 = control.getDecimal(i + 91);
        ea011vlr17 = control.getDecimal(i + 92);
        ea011vlr18 = control.getDecimal(i + 93);
        ea011vlr19 = control.getDecimal(i + 94);
        ea011vlr20 = control.getDecimal(i + 95);
        ea011vlr21 = control.getDecimal(i + 96);
        ea011vlr22 = control.getDecimal(i + 97);
        ea011vlr23 = control.getDecimal(i + 98);
        ea011vlr24 = control.getDecimal(i + 99);
        ea011vlr25 = control.getDecimal(i + 100);
        ea011vlr26 = control.getDecimal(i + 101);
        ea011vlr27 = control.getDecimal(i + 102);
        ea011vlr28 = control.getDecimal(i + 103);
        ea011vlr29 = control.getDecimal(i + 104);
        ea011vlr30 = control.getDecimal(i + 105);
        ea011vlr31 = control.getDecimal(i + 106);
        ea011vlr32 = control.getDecimal(i + 107);
        ea011vlr33 = control.getDecimal(i + 108);
        ea011vlr34 = control.getDecimal(i + 109);
        ea011vlr35 = control.getDecimal(i + 110);
        ea011vlr36 = control.getDecimal(i + 111);
        ea011vlr37 = control.getDecimal(i + 112);
        ea011vlr38 = control.getDecimal(i + 113);
        ea011vlr39 = control.getDecimal(i + 114);
        ea011vlr40 = control.getDecimal(i + 115);
        ea011vlr41 = control.getDecimal(i + 116);
        ea011vlr42 = control.getDecimal(i + 117);
        ea011vlr43 = control.getDecimal(i + 118);
        ea011vlr44 = control.getDecimal(i + 119);
        ea011vlr45 = control.getDecimal(i + 120);
        ea011vlr46 = control.getDecimal(i + 121);
        ea011vlr47 = control.getDecimal(i + 122);
        ea011vlr48 = control.getDecimal(i + 123);
        ea011vlr49 = control.getDecimal(i + 124);
        ea011vlr50 = control.getDecimal(i + 125);
        ea011vlr51 = control.getDecimal(i + 126);
        ea011vlr52 = control.getDecimal(i + 127);
        ea011vlr53 = control.getDecimal(i + 128);
        ea011vlr54 = control.getDecimal(i + 129);
        ea011vlr55 = control.getDecimal(i + 130);
        ea011vlr56 = control.getDecimal(i + 131);
        ea011vlr57 = control.getDecimal(i + 132);
        ea011vlr58 = control.getDecimal(i + 133);
        ea011vlr59 = control.getDecimal(i + 134);
        ea011vlr60 = control.getDecimal(i + 135);
        ea011vlr61 = control.getDecimal(i + 136);
        ea011vlr62 = control.getDecimal(i + 137);
        ea011vlr63 = control.getDecimal(i + 138);
        ea011vlr64 = control.getDecimal(i + 139);
        ea011vlr65 = control.getDecimal(i + 140);
        ea011vlr66 = control.getDecimal(i + 141);
        ea011vlr67 = control.getDecimal(i + 142);
        ea011vlr68 = control.getDecimal(i + 143);
        ea011vlr69 = control.getDecimal(i + 144);
        ea011vlr70 = control.getDecimal(i + 145);
        ea011vlr71 = control.getDecimal(i + 146);
        ea011vlr72 = control.getDecimal(i + 147);
        ea011vlr73 = control.getDecimal(i + 148);
        ea011vlr74 = control.getDecimal(i + 149);
        ea011vlr75 = control.getDecimal(i + 150);
        ea011vlr76 = control.getDecimal(i + 151);
        ea011vlr77 = control.getDecimal(i + 152);
        ea011vlr78 = control.getDecimal(i + 153);
        ea011vlr79 = control.getDecimal(i + 154);
        ea011vlr80 = control.getDecimal(i + 155);
        ea011vlr81 = control.getDecimal(i + 156);
        ea011vlr82 = control.getDecimal(i + 157);
        ea011vlr83 = control.getDecimal(i + 158);
        ea011vlr84 = control.getDecimal(i + 159);
        ea011vlr85 = control.getDecimal(i + 160);
        ea011vlr86 = control.getDecimal(i + 161);
        ea011vlr87 = control.getDecimal(i + 162);
        ea011vlr88 = control.getDecimal(i + 163);
        ea011vlr89 = control.getDecimal(i + 164);
        ea011vlr90 = control.getDecimal(i + 165);
        ea011vlr91 = control.getDecimal(i + 166);
        ea011vlr92 = control.getDecimal(i + 167);
        ea011vlr93 = control.getDecimal(i + 168);
        ea011vlr94 = control.getDecimal(i + 169);
        ea011vlr95 = control.getDecimal(i + 170);
        ea011vlr96 = control.getDecimal(i + 171);
        ea011vlr97 = control.getDecimal(i + 172);
        ea011vlr98 = control.getDecimal(i + 173);
        ea011vlr99 = control.getDecimal(i + 174);
        ea011vlr100 = control.getDecimal(i + 175);
        ea011vlr101 = control.getDecimal(i + 176);
        ea011vlr102 = control.getDecimal(i + 177);
        ea011vlr103 = control.getDecimal(i + 178);
        ea011vlr104 = control.getDecimal(i + 179);
        ea011vlr105 = control.getDecimal(i + 180);
        ea011vlr106 = control.getDecimal(i + 181);
        ea011vlr107 = control.getDecimal(i + 182);
        ea011vlr108 = control.getDecimal(i + 183);
        ea011vlr109 = control.getDecimal(i + 184);
        ea011vlr110 = control.getDecimal(i + 185);
        ea011vlr111 = control.getDecimal(i + 186);
        ea011vlr112 = control.getDecimal(i + 187);
        ea011vlr113 = control.getDecimal(i + 188);
        ea011vlr114 = control.getDecimal(i + 189);
        ea011vlr115 = control.getDecimal(i + 190);
        ea011vlr116 = control.getDecimal(i + 191);
        ea011vlr117 = control.getDecimal(i + 192);
        ea011vlr118 = control.getDecimal(i + 193);
        ea011vlr119 = control.getDecimal(i + 194);
        ea011vlr120 = control.getDecimal(i + 195);
        ea011vlr121 = control.getDecimal(i + 196);
        ea011vlr122 = control.getDecimal(i + 197);
        ea011vlr123 = control.getDecimal(i + 198);
        ea011vlr124 = control.getDecimal(i + 199);
        ea011vlr125 = control.getDecimal(i + 200);
        ea011vlr126 = control.getDecimal(i + 201);
        ea011vlr127 = control.getDecimal(i + 202);
        ea011vlr128 = control.getDecimal(i + 203);
        ea011vlr129 = control.getDecimal(i + 204);

        // campos extendidos
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        // When getCustomFields returns null, no extra columns are read. The row then only needs to
        // cover offsets up to i + 204.
        if (customFields != null) {
            for (int i1 = 0; i1 < customFields.length; i1++) {
                // Custom fields come after the 205 fixed columns, which use offsets 0 to 204. The
                // first custom field is read at i + 205, and each next one at the following
                // offset, in the order getCustomFields returns them. Adding or removing a fixed
                // column moves this base. For example, with i = 1, the second custom field is at
                // column 1 + 205 + 1 = 207.
                setCustomFieldValue(customFields[i1].getNome(), control.getObject(i + 205 + i1, MultiSQLType.NO_TYPED), false);
            }
        }
    }
}
