package sam.vo.sce.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab59Base;
import sam.vo.sce.Bc04;

@SuppressWarnings({ "rawtypes", "serial" })
public abstract class Bc04Base extends EntidadeMultitec {

    private List<Relacionamento> joins;
    protected Aa65 aa65;
    protected String bc04codigo;

    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> list = new ArrayList<Relacionamento>(5);
        try {
            Relacionamento join = new Relacionamento();

            join = new Relacionamento();
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("bc04empresa");
            join.setColunaParametro("aa65id");
            join.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            list.add(join);

            join = new Relacionamento();
            join.setJoinName("ab59ByBc04codmovent");
            join.setEntidadeDoParametro(new Ab59());
            join.setColunaObjeto("bc04codmovent");
            join.setColunaParametro("ab59id");
            join.setMetodo(getClass().getMethod("setAb59ByBc04codmovent", Ab59Base.class));
            list.add(join);

            join = new Relacionamento();
            join.setJoinName("ab59ByBc04codmovsai");
            join.setEntidadeDoParametro(new Ab59());
            join.setColunaObjeto("bc04codmovsai");
            join.setColunaParametro("ab59id");
            join.setMetodo(getClass().getMethod("setAb59ByBc04codmovsai", Ab59Base.class));
            list.add(join);

            join = new Relacionamento();
            join.setJoinName("ab54");
            join.setEntidadeDoParametro(new Ab54());
            join.setColunaObjeto("bc04statfix");
            join.setColunaParametro("ab54id");
            join.setMetodo(getClass().getMethod("setAb54", Ab54Base.class));
            list.add(join);

            join = new Relacionamento();
            join.setJoinName("ab19");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("bc04localfix");
            join.setColunaParametro("ab19id");
            join.setMetodo(getClass().getMethod("setAb19", Ab19Base.class));
            list.add(join);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        return Collections.unmodifiableList(list);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento rel : joins) {
            if (rel.getJoinName().equalsIgnoreCase(joinName)) {
                return rel;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> cascadeList = new ArrayList<Relacionamento>();
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                cascadeList.add(rel);
            }
        }
        return cascadeList;
    }

    @Override
    public boolean equals(Object obj) {
        if (isLazy()) {
            loadLazy();
        }
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Bc04 other = (Bc04) obj;
        if (aa65 == null) {
            if (other.getAa65() != null) {
                return false;
            }
        } else {
            if (other.getAa65() == null) {
                return false;
            }
            if (aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null) {
                    return false;
                }
            } else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
                return false;
            }
        }
        if (bc04codigo == null) {
            if (other.getBc04codigo() != null) {
                return false;
            }
        } else if (!bc04codigo.equals(other.getBc04codigo())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer value = new StringBuffer("");
        value.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
        value.append(bc04codigo == null ? "" : bc04codigo);
        return value.toString().hashCode();
    }

    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int count = 0;
        StringBuilder builder = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO prop : this.propriedades) {
            if (count != 0) {
                builder.append(";");
            }
            builder.append(prop.getNome()).append("=").append(valores[count]);
            count = count + 1;
        }
        return builder.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}
