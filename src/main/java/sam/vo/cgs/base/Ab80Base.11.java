package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab80;
import cadastro.Ab801;
import cadastro.Ab802;
import cadastro.Ab803;
import cadastro.Ab804;
import cadastro.Ab805;
import cadastro.Ab806;

/**
 * Base for Ab80 records: identity is the key triple (aa65 id, aa80 id, ab80codigo), and cascaded
 * dependents are the six child sets.
 */
public abstract class Ab80Base extends EntidadeMultitec {

    // Relationships, built lazily on first use
    private List<Relacionamento> joins;

    // Key fields
    protected Aa65 aa65;
    protected Aa80 aa80;
    protected String ab80codigo;

    // Dependent records saved in cascade
    protected Set<Ab801> ab801s;
    protected Set<Ab802> ab802s;
    protected Set<Ab803> ab803s;
    protected Set<Ab804> ab804s;
    protected Set<Ab805> ab805s;
    protected Set<Ab806> ab806s;

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null)
            joins = criaRelacionamentos();
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> list = new ArrayList<Collection>();
        // A set that is an EmptySet is left out, so only the real child collections go to the
        // cascade save; null sets are still added.
        if (!(ab801s instanceof EmptySet))
            list.add(ab801s);
        if (!(ab802s instanceof EmptySet))
            list.add(ab802s);
        if (!(ab803s instanceof EmptySet))
            list.add(ab803s);
        if (!(ab804s instanceof EmptySet))
            list.add(ab804s);
        if (!(ab805s instanceof EmptySet))
            list.add(ab805s);
        if (!(ab806s instanceof EmptySet))
            list.add(ab806s);
        return list;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null)
            joins = criaRelacionamentos();
        // Names match ignoring case; an unknown name gives null rather than an exception.
        for (Relacionamento r : joins) {
            if (r.getJoinName().equalsIgnoreCase(joinName))
                return r;
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = criaRelacionamentos();
        List<Relacionamento> list = new ArrayList<Relacionamento>();
        for (Relacionamento r : joins) {
            if (r.isCascadeJoin())
                list.add(r);
        }
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        // Lazy proxies are loaded first so the key fields compared below hold real values.
        if (isLazy())
            loadLazy();
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class match, so a subclass instance never equals this one even with the same key.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // The cast assumes every concrete subclass is Ab80; the other object's keys are read
        // through getters so they also load if lazy.
        Ab80 comp = (Ab80) obj;
        if (aa65 == null) {
            if (comp.getAa65() != null)
                return false;
        } else {
            if (comp.getAa65() == null) {
                return false;
            } else {
                // Related records are compared by getValorId only, not by reference; both ids null
                // counts as equal.
                if (aa65.getValorId() == null) {
                    if (comp.getAa65().getValorId() != null)
                        return false;
                } else {
                    if (!aa65.getValorId().equals(comp.getAa65().getValorId()))
                        return false;
                }
            }
        }
        if (aa80 == null) {
            if (comp.getAa80() != null)
                return false;
        } else {
            if (comp.getAa80() == null) {
                return false;
            } else {
                if (aa80.getValorId() == null) {
                    if (comp.getAa80().getValorId() != null)
                        return false;
                } else {
                    if (!aa80.getValorId().equals(comp.getAa80().getValorId()))
                        return false;
                }
            }
        }
        if (ab80codigo == null) {
            if (comp.getAb80codigo() != null)
                return false;
        } else if (!ab80codigo.equals(comp.getAb80codigo()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy())
            loadLazy();
        StringBuffer buffer = new StringBuffer("");
        // The key parts are concatenated with no separator, so ids "1"+"23" and "12"+"3" hash the
        // same; this only adds collisions and stays consistent with equals.
        buffer.append(aa65 != null && aa65.getValorId() != null ? (Object) aa65.getValorId() : "");
        buffer.append(aa80 != null && aa80.getValorId() != null ? (Object) aa80.getValorId() : "");
        buffer.append(ab80codigo == null ? "" : ab80codigo);
        return buffer.toString().hashCode();
    }

    @Override
    public String toString() {
        if (isLazy())
            loadLazy();
        int index = 0;
        StringBuilder builder = new StringBuilder();
        Object valores[] = ormGetValores();
        // Assumes ormGetValores returns values in the same order and count as propriedades, giving
        // "nome=valor;nome=valor".
        for (PropriedadeVO pvo : propriedades) {
            if (index != 0)
                builder.append(";");
            builder.append(pvo.getNome()).append("=").append(valores[index]);
            index++;
        }

        return builder.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {

    }
}
