package sam.vo.srf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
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
import sam.vo.cgs.base.Ab10Base;
import sam.vo.cgs.base.Ab13Base;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab16Base;
import sam.vo.cgs.base.Ab17Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab37Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab55Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scv.Cb021;
import sam.vo.scv.base.Cb021Base;
import sam.vo.batch.Ba011;
import sam.vo.spp.base.Ba011Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea0115;
import sam.vo.srf.Ea601;

/**
 * Persistence base for one Ea011 record, identified by its parent Ea01 document plus ea011seq. It
 * declares the record's foreign-key joins and its five child collections, Ea0111s to Ea0115s,
 * which are persisted in cascade.
 */
public abstract class Ea011Base extends EntidadeMultitec {

    protected Integer ea011seq;

    protected Ea01 ea01ByEa011doc;

    protected Set<Ea0111> ea0111s;

    protected Set<Ea0112> ea0112s;

    protected Set<Ea0113> ea0113s;

    protected Set<Ea0114> ea0114s;

    protected Set<Ea0115> ea0115s;

    private List<Relacionamento> joins;

    private List<Relacionamento> criaRelacionamentos() {
        // The capacity of 31 matches the 26 foreign-key joins plus the 5 cascade joins added
        // below.
        List<Relacionamento> joins = new ArrayList<Relacionamento>(31);
        try {
            Relacionamento join = null;
            join = new Relacionamento();
            join = new Relacionamento();
            join.setJoinName("ea01ByEa011doc");
            join.setEntidadeDoParametro(new Ea01());
            join.setColunaObjeto("ea011doc");
            join.setColunaParametro("ea01id");
            // getMethod looks the setter up on the runtime class, so it must stay public, keep
            // this exact name and take exactly the listed parameter type. Otherwise the
            // NoSuchMethodException is wrapped and rethrown below, and no join list is built at
            // all.
            join.setMetodo(this.getClass().getMethod("setEa01ByEa011doc",
                    new Class[] { Ea01Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab50");
            join.setEntidadeDoParametro(new Ab50());
            join.setColunaObjeto("ea011item");
            join.setColunaParametro("ab50id");
            join.setMetodo(this.getClass().getMethod("setAb50", new Class[] { Ab50Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab54");
            join.setEntidadeDoParametro(new Ab54());
            join.setColunaObjeto("ea011stat");
            join.setColunaParametro("ab54id");
            join.setMetodo(this.getClass().getMethod("setAb54", new Class[] { Ab54Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011local");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011local");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011local",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab15");
            join.setEntidadeDoParametro(new Ab15());
            join.setColunaObjeto("ea011tipo");
            join.setColunaParametro("ab15id");
            join.setMetodo(this.getClass().getMethod("setAb15", new Class[] { Ab15Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab80");
            join.setEntidadeDoParametro(new Ab80());
            join.setColunaObjeto("ea011ent");
            join.setColunaParametro("ab80id");
            join.setMetodo(this.getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab10");
            join.setEntidadeDoParametro(new Ab10());
            join.setColunaObjeto("ea011ncm");
            join.setColunaParametro("ab10id");
            join.setMetodo(this.getClass().getMethod("setAb10", new Class[] { Ab10Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab55");
            join.setEntidadeDoParametro(new Ab55());
            join.setColunaObjeto("ea011contrprev");
            join.setColunaParametro("ab55id");
            join.setMetodo(this.getClass().getMethod("setAb55", new Class[] { Ab55Base.class }));
            joins.add(join);
            join = new Relacionamento();
            // Several joins target Ab19 and differ only by the column on this side. The join name
            // is what tells them apart in ormGetRelacionamentoByName, so each name must be unique.
            join.setJoinName("ab19ByEa011codbccred");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011codbccred");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011codbccred",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea601");
            join.setEntidadeDoParametro(new Ea601());
            join.setColunaObjeto("ea011fci");
            join.setColunaParametro("ea601id");
            join.setMetodo(this.getClass().getMethod("setEa601", new Class[] { Ea601Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011csosn");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011csosn");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011csosn",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011csticms");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011csticms");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011csticms",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011cstipi");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011cstipi");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011cstipi",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011cstpis");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011cstpis");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011cstpis",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011cstcofins");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011cstcofins");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011cstcofins",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab13");
            join.setEntidadeDoParametro(new Ab13());
            join.setColunaObjeto("ea011cfop");
            join.setColunaParametro("ab13id");
            join.setMetodo(this.getClass().getMethod("setAb13", new Class[] { Ab13Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011natoper");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011natoper");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011natoper",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ba011");
            join.setEntidadeDoParametro(new Ba011());
            join.setColunaObjeto("ea011itemplano");
            join.setColunaParametro("ba011id");
            join.setMetodo(this.getClass().getMethod("setBa011",
                    new Class[] { Ba011Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("cb021");
            join.setEntidadeDoParametro(new Cb021());
            join.setColunaObjeto("ea011itemsi");
            join.setColunaParametro("cb021id");
            join.setMetodo(this.getClass().getMethod("setCb021",
                    new Class[] { Cb021Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab20");
            join.setEntidadeDoParametro(new Ab20());
            join.setColunaObjeto("ea011cc");
            join.setColunaParametro("ab20id");
            join.setMetodo(this.getClass().getMethod("setAb20", new Class[] { Ab20Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab40");
            join.setEntidadeDoParametro(new Ab40());
            join.setColunaObjeto("ea011nat");
            join.setColunaParametro("ab40id");
            join.setMetodo(this.getClass().getMethod("setAb40", new Class[] { Ab40Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab36");
            join.setEntidadeDoParametro(new Ab36());
            join.setColunaObjeto("ea011un");
            join.setColunaParametro("ab36id");
            join.setMetodo(this.getClass().getMethod("setAb36", new Class[] { Ab36Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab37");
            join.setEntidadeDoParametro(new Ab37());
            join.setColunaObjeto("ea011eun");
            join.setColunaParametro("ab37id");
            join.setMetodo(this.getClass().getMethod("setAb37", new Class[] { Ab37Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab17");
            join.setEntidadeDoParametro(new Ab17());
            join.setColunaObjeto("ea011pfcd");
            join.setColunaParametro("ab17id");
            join.setMetodo(this.getClass().getMethod("setAb17", new Class[] { Ab17Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab16");
            join.setEntidadeDoParametro(new Ab16());
            join.setColunaObjeto("ea011pccd");
            join.setColunaParametro("ab16id");
            join.setMetodo(this.getClass().getMethod("setAb16", new Class[] { Ab16Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea01ByEa011docult");
            join.setEntidadeDoParametro(new Ea01());
            join.setColunaObjeto("ea011docult");
            join.setColunaParametro("ea01id");
            join.setMetodo(this.getClass().getMethod("setEa01ByEa011docult",
                    new Class[] { Ea01Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0111s");
            // Cascade joins point the other way from the joins above. This record's ea011id is
            // matched against the child's ea0111itemdoc column. Only joins flagged here are
            // returned by ormGetRelacionamentosCascade.
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0111());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0111itemdoc");
            // The parameter type is the runtime class of the Ea0111 instance just created.
            // addToEa0111s must declare exactly that class, not a supertype, for the lookup to
            // succeed. The same applies to the other four add methods.
            join.setMetodo(this.getClass().getMethod("addToEa0111s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0112s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0112());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0112itemdoc");
            join.setMetodo(this.getClass().getMethod("addToEa0112s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0113s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0113());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0113itemdoc");
            join.setMetodo(this.getClass().getMethod("addToEa0113s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0114s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0114());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0114itemdoc");
            join.setMetodo(this.getClass().getMethod("addToEa0114s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0115s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0115());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0115itemdoc");
            join.setMetodo(this.getClass().getMethod("addToEa0115s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            // The list is cached per instance and handed out as is, so it is wrapped to keep
            // callers from changing the shared join definitions.
            return Collections.unmodifiableList(joins);
        } catch (Exception e) {
            // Any reflection failure makes the whole list unavailable. Nothing partial is cached,
            // so the next call retries the build.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // The join list is built on first use and then reused by every later call on this
        // instance.
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> colecoes = new ArrayList<Collection>();
        // Collections still holding an EmptySet are left out, so they are not cascaded. A null
        // field is not an instance of EmptySet, so it is added to the result as a null element.
        if (!(ea0111s instanceof EmptySet)) {
            colecoes.add(ea0111s);
        }
        if (!(ea0112s instanceof EmptySet)) {
            colecoes.add(ea0112s);
        }
        if (!(ea0113s instanceof EmptySet)) {
            colecoes.add(ea0113s);
        }
        if (!(ea0114s instanceof EmptySet)) {
            colecoes.add(ea0114s);
        }
        if (!(ea0115s instanceof EmptySet)) {
            colecoes.add(ea0115s);
        }
        return colecoes;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento join : joins) {
            // Names match case-insensitively, and the first match wins. An unknown name, or a null
            // name, yields null rather than an exception.
            if (join.getJoinName().equalsIgnoreCase(name)) {
                return join;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        // A fresh list is returned on every call, so callers may modify it without touching the
        // cached joins.
        List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins) {
            if (join.isCascadeJoin()) {
                joinsCascade.add(join);
            }
        }
        return joinsCascade;
    }

    @Override
    public boolean equals(Object other) {
        // Loads a lazy instance first so the key fields compared below hold real values rather
        // than unloaded state.
        if (isLazy()) {
            loadLazy();
        }
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (this.getClass() != other.getClass()) {
            return false;
        }
        // The cast is sound because the getClass check above guarantees other has exactly this
        // runtime class. Identity is only the parent document's id plus ea011seq; no other field
        // takes part.
        Ea011 entidade = (Ea011) other;
        if (this.ea01ByEa011doc == null) {
            if (entidade.getEa01ByEa011doc() != null) {
                return false;
            }
        } else {
            if (entidade.getEa01ByEa011doc() == null) {
                return false;
            }
            // Parents are compared by getValorId, not by reference or Ea01.equals. Two distinct
            // Ea01 objects with the same id therefore count as the same parent.
            if (this.ea01ByEa011doc.getValorId() == null) {
                if (entidade.getEa01ByEa011doc().getValorId() != null) {
                    return false;
                }
            } else if (!this.ea01ByEa011doc.getValorId().equals(entidade.getEa01ByEa011doc().getValorId())) {
                return false;
            }
        }
        if (this.ea011seq == null) {
            if (entidade.getEa011seq() != null) {
                return false;
            }
        } else if (!this.ea011seq.equals(entidade.getEa011seq())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // As in equals, the key fields must be loaded before hashing, or a lazy and a loaded copy
        // of the same record would hash differently.
        if (isLazy()) {
            loadLazy();
        }
        // Builds the same key equals uses: the parent id's text followed by the seq's text, with
        // "" for a null part. For example, id 12 and seq 3 give "123". Objects that are equal thus
        // always hash equally.
        StringBuffer chave = new StringBuffer("");
        chave.append((((this.ea01ByEa011doc == null) || (this.ea01ByEa011doc.getValorId() == null)) ? ""
                : this.ea01ByEa011doc.getValorId()));
        chave.append((this.ea011seq == null) ? "" : this.ea011seq);
        return chave.toString().hashCode();
    }

    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuilder b = new StringBuilder();
        Object[] valores = ormGetValores();
        int i = 0;
        // Values are paired with properties by position, so ormGetValores must return them in the
        // same order as propriedades.
        for (PropriedadeVO prop : propriedades) {
            if (i != 0) {
                b.append(";");
            }
            b.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }
        return b.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {

    }
}
