package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import sam.types.EntidadeMultitec;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa64Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa80Base;
import cadastro.Ab02;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab33;
import cadastro.Ab45;
import cadastro.Ab60;
import cadastro.Ab80;
import cadastro.Ab801;
import cadastro.Ab802;
import cadastro.Ab803;
import cadastro.Ab804;
import cadastro.Ab805;
import cadastro.Ab806;

/**
 * Abstract base for the ab80 entity that declares, in one table, how each foreign-key column of
 * ab80 joins another entity and which method receives the loaded related object. Subclasses supply
 * the public setters and addTo methods that the table looks up by name.
 */
public abstract class Ab80Base extends EntidadeMultitec {

    /**
     * Builds the full relationship table for this entity: 51 single-valued links from an ab80
     * column to another entity's id, then 6 cascade collections where a child table points back at
     * ab80id. The returned list is unmodifiable, so callers can read it but any add or remove
     * throws UnsupportedOperationException. Each call allocates a fresh list and fresh parameter
     * entities. Any reflection failure is rethrown unchecked, so no partial table is ever
     * returned.
     */
    private List<Relacionamento> criaRelacionamentos() {

        // The capacity matches the 57 entries added below (51 single links plus 6 collections), so
        // the list never regrows. Adding or removing a relationship changes that count.
        List<Relacionamento> relacionamentos = new ArrayList<>(57);

        try {
            // This first instance is replaced before use. Every block below starts with its own
            // new Relacionamento, so no settings carry over from one entry to the next.
            Relacionamento relacionamento = new Relacionamento();

            /**
             * METODOS PARA RELACIONAMENTOS *
             */
            // aa65
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa65");
            relacionamento.setEntidadeDoParametro(new Aa65());
            // For single-valued links the object column is the ab80 foreign key and the parameter
            // column is the primary key of the related table. The collection entries further down
            // reverse this.
            relacionamento.setColunaObjeto("ab80empresa");
            relacionamento.setColunaParametro("aa65id");
            // The lookup goes through getClass(), so it finds the method on the runtime subclass,
            // not on this abstract type. getMethod only sees public methods, and the parameter
            // type must match the declared one exactly: here setAa65 must take Aa65Base, not Aa65.
            // A missing or differently typed setter makes getMethod throw NoSuchMethodException,
            // which the catch below wraps in a RuntimeException.
            relacionamento.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            relacionamentos.add(relacionamento);

            // aa80
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa80");
            relacionamento.setEntidadeDoParametro(new Aa80());
            relacionamento.setColunaObjeto("ab80ent");
            relacionamento.setColunaParametro("aa80id");
            relacionamento.setMetodo(getClass().getMethod("setAa80", Aa80Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80tipo
            relacionamento = new Relacionamento();
            // ab19 is joined through several different ab80 columns (tipo, regtrib, coper, cramo,
            // the msg columns and their f-prefixed counterparts). The join name is what tells
            // these entries apart, so each join name must stay unique even when the entity and
            // parameter column repeat.
            relacionamento.setJoinName("ab19ByAb80tipo");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80tipo");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80tipo", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80regtrib
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80regtrib");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80regtrib");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80regtrib", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab02ByAb80cport
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab02ByAb80cport");
            relacionamento.setEntidadeDoParametro(new Ab02());
            relacionamento.setColunaObjeto("ab80cport");
            relacionamento.setColunaParametro("ab02id");
            relacionamento.setMetodo(getClass().getMethod("setAb02ByAb80cport", Ab02Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80coper
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80coper");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80coper");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80coper", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab18ByAb80cpcd
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab18ByAb80cpcd");
            relacionamento.setEntidadeDoParametro(new Ab18());
            relacionamento.setColunaObjeto("ab80cpcd");
            relacionamento.setColunaParametro("ab18id");
            relacionamento.setMetodo(getClass().getMethod("setAb18ByAb80cpcd", Ab18Base.class));
            relacionamentos.add(relacionamento);

            // ab31ByAb80ccondpagto
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab31ByAb80ccondpagto");
            relacionamento.setEntidadeDoParametro(new Ab31());
            relacionamento.setColunaObjeto("ab80ccondpagto");
            relacionamento.setColunaParametro("ab31id");
            relacionamento.setMetodo(getClass().getMethod("setAb31ByAb80ccondpagto", Ab31Base.class));
            relacionamentos.add(relacionamento);

            // ab60ByAb80ctabpreco
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab60ByAb80ctabpreco");
            relacionamento.setEntidadeDoParametro(new Ab60());
            relacionamento.setColunaObjeto("ab80ctabpreco");
            relacionamento.setColunaParametro("ab60id");
            relacionamento.setMetodo(getClass().getMethod("setAb60ByAb80ctabpreco", Ab60Base.class));
            relacionamentos.add(relacionamento);

            // ab15ByAb80cviapgto
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab15ByAb80cviapgto");
            relacionamento.setEntidadeDoParametro(new Ab15());
            relacionamento.setColunaObjeto("ab80cviapgto");
            relacionamento.setColunaParametro("ab15id");
            relacionamento.setMetodo(getClass().getMethod("setAb15ByAb80cviapgto", Ab15Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cramo
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cramo");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cramo");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cramo", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80cdespacho
            relacionamento = new Relacionamento();
            // Ab80 refers to itself here and in the other ab80By entries (redespacho, the crep0 to
            // crep4 columns, rsup, ententrega and the f-prefixed despacho columns). The parameter
            // entity is a separate new Ab80 instance, and the setter takes Ab80Base.
            relacionamento.setJoinName("ab80ByAb80cdespacho");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80cdespacho");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80cdespacho", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80credespacho
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80credespacho");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80credespacho");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80credespacho", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab33
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab33");
            relacionamento.setEntidadeDoParametro(new Ab33());
            // The join name ab33 does not follow the column name ab80cdesctxcondvar. Lookups by
            // join name and lookups by column resolve to different strings for this entry.
            relacionamento.setColunaObjeto("ab80cdesctxcondvar");
            relacionamento.setColunaParametro("ab33id");
            relacionamento.setMetodo(getClass().getMethod("setAb33", Ab33Base.class));
            relacionamentos.add(relacionamento);

            // ab45
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab45");
            relacionamento.setEntidadeDoParametro(new Ab45());
            relacionamento.setColunaObjeto("ab80cbanco");
            relacionamento.setColunaParametro("ab45id");
            relacionamento.setMetodo(getClass().getMethod("setAb45", Ab45Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cmsg1
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cmsg1");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cmsg1");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cmsg1", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cmsg2
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cmsg2");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cmsg2");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cmsg2", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cmsg3
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cmsg3");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cmsg3");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cmsg3", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cmsg4
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cmsg4");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cmsg4");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cmsg4", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep0
            relacionamento = new Relacionamento();
            // crep0 through crep4 are five parallel self-links that differ only by the digit. Each
            // needs its own column, join name and setter; the digit must match in all three.
            relacionamento.setJoinName("ab80ByAb80crep0");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep0");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep0", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep1
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep1");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep1");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep1", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep2
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep2");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep2");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep2", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep3
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep3");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep3");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep3", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep4
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep4");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep4");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep4", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // aa62ByAb80cccep
            relacionamento = new Relacionamento();
            // aa62 is linked through four columns (cccep, cccepcp, cecep, cecepcp), and aa601
            // through two (ccmunicipio, cemunicipio). Only the join name and column separate them,
            // as with ab19.
            relacionamento.setJoinName("aa62ByAb80cccep");
            relacionamento.setEntidadeDoParametro(new Aa62());
            relacionamento.setColunaObjeto("ab80cccep");
            relacionamento.setColunaParametro("aa62id");
            relacionamento.setMetodo(getClass().getMethod("setAa62ByAb80cccep", Aa62Base.class));
            relacionamentos.add(relacionamento);

            // aa601ByAb80ccmunicipio
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa601ByAb80ccmunicipio");
            relacionamento.setEntidadeDoParametro(new Aa601());
            relacionamento.setColunaObjeto("ab80ccmunicipio");
            relacionamento.setColunaParametro("aa601id");
            relacionamento.setMetodo(getClass().getMethod("setAa601ByAb80ccmunicipio", Aa601Base.class));
            relacionamentos.add(relacionamento);

            // aa62ByAb80cccepcp
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa62ByAb80cccepcp");
            relacionamento.setEntidadeDoParametro(new Aa62());
            relacionamento.setColunaObjeto("ab80cccepcp");
            relacionamento.setColunaParametro("aa62id");
            relacionamento.setMetodo(getClass().getMethod("setAa62ByAb80cccepcp", Aa62Base.class));
            relacionamentos.add(relacionamento);

            // aa62ByAb80cecep
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa62ByAb80cecep");
            relacionamento.setEntidadeDoParametro(new Aa62());
            relacionamento.setColunaObjeto("ab80cecep");
            relacionamento.setColunaParametro("aa62id");
            relacionamento.setMetodo(getClass().getMethod("setAa62ByAb80cecep", Aa62Base.class));
            relacionamentos.add(relacionamento);

            // aa601ByAb80cemunicipio
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa601ByAb80cemunicipio");
            relacionamento.setEntidadeDoParametro(new Aa601());
            relacionamento.setColunaObjeto("ab80cemunicipio");
            relacionamento.setColunaParametro("aa601id");
            relacionamento.setMetodo(getClass().getMethod("setAa601ByAb80cemunicipio", Aa601Base.class));
            relacionamentos.add(relacionamento);

            // aa64
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa64");
            relacionamento.setEntidadeDoParametro(new Aa64());
            // Like ab33, this entry uses the plain join name aa64 while the column is
            // ab80ceregiao.
            relacionamento.setColunaObjeto("ab80ceregiao");
            relacionamento.setColunaParametro("aa64id");
            relacionamento.setMetodo(getClass().getMethod("setAa64", Aa64Base.class));
            relacionamentos.add(relacionamento);

            // aa62ByAb80cecepcp
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa62ByAb80cecepcp");
            relacionamento.setEntidadeDoParametro(new Aa62());
            relacionamento.setColunaObjeto("ab80cecepcp");
            relacionamento.setColunaParametro("aa62id");
            relacionamento.setMetodo(getClass().getMethod("setAa62ByAb80cecepcp", Aa62Base.class));
            relacionamentos.add(relacionamento);

            // ab02ByAb80fport
            relacionamento = new Relacionamento();
            // The f-prefixed block from here on mirrors the c-prefixed block above (port, oper,
            // pcd, condpagto, tabpreco, viapgto, ramo, despacho, redespacho, msg1 to msg4). Every
            // entry pairs a distinct column with a distinct setter.
            relacionamento.setJoinName("ab02ByAb80fport");
            relacionamento.setEntidadeDoParametro(new Ab02());
            relacionamento.setColunaObjeto("ab80fport");
            relacionamento.setColunaParametro("ab02id");
            relacionamento.setMetodo(getClass().getMethod("setAb02ByAb80fport", Ab02Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80foper
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80foper");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80foper");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80foper", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab18ByAb80fpcd
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab18ByAb80fpcd");
            relacionamento.setEntidadeDoParametro(new Ab18());
            relacionamento.setColunaObjeto("ab80fpcd");
            relacionamento.setColunaParametro("ab18id");
            relacionamento.setMetodo(getClass().getMethod("setAb18ByAb80fpcd", Ab18Base.class));
            relacionamentos.add(relacionamento);

            // ab31ByAb80fcondpagto
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab31ByAb80fcondpagto");
            relacionamento.setEntidadeDoParametro(new Ab31());
            relacionamento.setColunaObjeto("ab80fcondpagto");
            relacionamento.setColunaParametro("ab31id");
            relacionamento.setMetodo(getClass().getMethod("setAb31ByAb80fcondpagto", Ab31Base.class));
            relacionamentos.add(relacionamento);

            // ab60ByAb80ftabpreco
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab60ByAb80ftabpreco");
            relacionamento.setEntidadeDoParametro(new Ab60());
            relacionamento.setColunaObjeto("ab80ftabpreco");
            relacionamento.setColunaParametro("ab60id");
            relacionamento.setMetodo(getClass().getMethod("setAb60ByAb80ftabpreco", Ab60Base.class));
            relacionamentos.add(relacionamento);

            // ab15ByAb80fviapgto
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab15ByAb80fviapgto");
            relacionamento.setEntidadeDoParametro(new Ab15());
            relacionamento.setColunaObjeto("ab80fviapgto");
            relacionamento.setColunaParametro("ab15id");
            relacionamento.setMetodo(getClass().getMethod("setAb15ByAb80fviapgto", Ab15Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80framo
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80framo");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80framo");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80framo", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80fdespacho
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80fdespacho");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80fdespacho");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80fdespacho", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80fredespacho
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80fredespacho");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80fredespacho");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80fredespacho", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80fmsg1
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80fmsg1");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80fmsg1");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80fmsg1", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80fmsg2
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80fmsg2");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80fmsg2");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80fmsg2", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80fmsg3
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80fmsg3");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80fmsg3");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80fmsg3", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80fmsg4
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80fmsg4");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80fmsg4");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80fmsg4", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab041ByAb80tfcf
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab041ByAb80tfcf");
            relacionamento.setEntidadeDoParametro(new Ab041());
            relacionamento.setColunaObjeto("ab80tfcf");
            relacionamento.setColunaParametro("ab041id");
            relacionamento.setMetodo(getClass().getMethod("setAb041ByAb80tfcf", Ab041Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80rsup
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80rsup");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80rsup");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80rsup", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // aa30ByAb80ruser
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa30ByAb80ruser");
            relacionamento.setEntidadeDoParametro(new Aa30());
            relacionamento.setColunaObjeto("ab80ruser");
            relacionamento.setColunaParametro("aa30id");
            relacionamento.setMetodo(getClass().getMethod("setAa30ByAb80ruser", Aa30Base.class));
            relacionamentos.add(relacionamento);

            // ab041ByAb80rsccfbc
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab041ByAb80rsccfbc");
            relacionamento.setEntidadeDoParametro(new Ab041());
            relacionamento.setColunaObjeto("ab80rsccfbc");
            relacionamento.setColunaParametro("ab041id");
            relacionamento.setMetodo(getClass().getMethod("setAb041ByAb80rsccfbc", Ab041Base.class));
            relacionamentos.add(relacionamento);

            // ab041ByAb80rsccfdoc
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab041ByAb80rsccfdoc");
            relacionamento.setEntidadeDoParametro(new Ab041());
            relacionamento.setColunaObjeto("ab80rsccfdoc");
            relacionamento.setColunaParametro("ab041id");
            relacionamento.setMetodo(getClass().getMethod("setAb041ByAb80rsccfdoc", Ab041Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80ententrega
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80ententrega");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80ententrega");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80ententrega", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // aa30ByAb80dn
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa30ByAb80dn");
            relacionamento.setEntidadeDoParametro(new Aa30());
            relacionamento.setColunaObjeto("ab80dn");
            relacionamento.setColunaParametro("aa30id");
            relacionamento.setMetodo(getClass().getMethod("setAa30ByAb80dn", Aa30Base.class));
            relacionamentos.add(relacionamento);

            // ab801s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab801s");
            // Collection entries are marked as cascade joins. The direction flips here: the object
            // column is ab80's own id, and the parameter column is the child's ab801ent foreign
            // key pointing back at ab80.
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab801());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab801ent");
            // Unlike the single-valued setters, the parameter type here is the runtime class of
            // the parameter entity, which is Ab801 itself rather than a Base type. addToAb801s
            // must therefore be public and declared with exactly Ab801 as its parameter, or
            // getMethod throws.
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb801s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab802s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab802s");
            // Same cascade pattern as ab801s. The child's ab802ent column references ab80id, and
            // addToAb802s must accept exactly Ab802.
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab802());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab802ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb802s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab803s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab803s");
            // Same cascade pattern. The child's ab803ent column references ab80id, and addToAb803s
            // must accept exactly Ab803.
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab803());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab803ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb803s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab804s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab804s");
            // Same cascade pattern. The child's ab804ent column references ab80id, and addToAb804s
            // must accept exactly Ab804.
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab804());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab804ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb804s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab805s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab805s");
            // Same cascade pattern. The child's ab805ent column references ab80id, and addToAb805s
            // must accept exactly Ab805.
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab805());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab805ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb805s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab806s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab806s");
            // Same cascade pattern. The child's ab806ent column references ab80id, and addToAb806s
            // must accept exactly Ab806.
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab806());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab806ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb806s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            /**
             * FIM METODOS PARA RELACIONAMENTOS *
             */
        } catch (Exception ex) {

            // Any exception while building the table, typically NoSuchMethodException or
            // SecurityException from getMethod, aborts the whole build. It is wrapped so callers
            // need no checked-exception handling, and the cause is preserved for diagnosis.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
        // The wrapper is a read-only view, so the table cannot be altered through the returned
        // reference. The backing list is local to this call and never shared.
        return Collections.unmodifiableList(relacionamentos);
    }

}
