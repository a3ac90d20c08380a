/*
 * Maps rows of the ab01 table to an entity with an id, a version, a company reference stored as an
 * Aa65 in column ab01empresa, and three text columns. An instance built as lazy holds only its id.
 * Every getter and setter of the other fields first calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate, ormGetValores
 * and toString all rely on the column order of propriedades, and any custom fields follow after
 * the six base columns. One relationship, aa65, is built on first use and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab01;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Ab01Base extends EntidadeMultitec {

    // Array order fixes each column's slot: index 0 is the id and index 5 is ab01conteudo.
    // ormQueryCreate reads pos+i, ormGetValores fills slot i, and toString pairs names with values
    // by the same index. The ab01empresa column carries the Aa65 id.
    PropriedadeVO[] propriedades = new PropriedadeVO [] {
        new PropriedadeVO("ab01id", Types.BIGINT),
        new PropriedadeVO("ab01versao", Types.INTEGER),
        new PropriedadeVO("ab01empresa", Types.BIGINT),
        new PropriedadeVO("ab01ccp", Types.VARCHAR),
        new PropriedadeVO("ab01aplic", Types.VARCHAR),
        new PropriedadeVO("ab01conteudo", Types.VARCHAR)
    };

	// Built by criaRelacionamentos the first time any relationship method needs it, then reused
	// for this instance.
	private List<Relacionamento> joins;
    /* Definição dos atributos */

    protected Long ab01id;
    protected Integer ab01versao;
    protected Aa65 aa65;
    protected String ab01ccp;
    protected String ab01aplic;
    protected String ab01conteudo;

    /*
     * Construtores
     */

    public Ab01Base(final Long id, final boolean lazy) {
        // The lazy flag goes to the superclass. A lazy instance defers every field except the id
        // until its first access.
        super(lazy);

        ab01id = id;
        // New instances start at version 1. On a lazy instance, loadLazy later replaces this with
        // the stored version.
        ab01versao = 1;

    }

    /*
     * GETTERS AND SETTERS
     */

    public Long getAb01id(){
         return ab01id;
    }

    public void setAb01id(Long ab01id){
         this.ab01id = ab01id;
    }

    public Integer getAb01versao() {
        // Lazy loading comes first so the value returned is the stored one, not the constructor
        // default.
        if(isLazy()){
            loadLazy();
        }
        return ab01versao;
    }

    public void setAb01versao(Integer ab01versao) {
        if(isLazy()){
            loadLazy();
        }
        // Changes are reported only for entities that already have an id and only when the value
        // really differs. The number passed is one more than the property's index in propriedades:
        // versao is index 1 and reports 2.
        if(getValorId() != null && !isEquals(this.ab01versao, ab01versao)){
            this.informeAlteracao(2);
        }
        this.ab01versao = ab01versao;
    }

    public Aa65 getAa65() {
        if(isLazy()){
            loadLazy();
        }
        return aa65;
    }

    // The parameter is typed Aa65Base, but it is cast to Aa65, so any other Aa65Base subtype
    // throws ClassCastException. criaRelacionamentos finds this method by reflection using the
    // Aa65Base signature, so renaming it or changing its parameter type breaks that lookup.
    public void setAa65(Aa65Base aa65) {
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null &&  !isEquals(this.aa65, aa65)){
            this.informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }

    public String getAb01ccp() {
        if(isLazy()){
            loadLazy();
        }
        return ab01ccp;
    }

    public void setAb01ccp(String ab01ccp) {
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab01ccp, ab01ccp)){
            this.informeAlteracao(4);
        }
        this.ab01ccp = ab01ccp;
    }

    public String getAb01aplic() {
        if(isLazy()){
            loadLazy();
        }
        return ab01aplic;
    }

    public void setAb01aplic(String ab01aplic) {
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab01aplic, ab01aplic)){
            this.informeAlteracao(5);
        }
        this.ab01aplic = ab01aplic;
    }

    public String getAb01conteudo() {
        if(isLazy()){
            loadLazy();
        }
        return ab01conteudo;
    }

    public void setAb01conteudo(String ab01conteudo) {
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab01conteudo, ab01conteudo)){
            this.informeAlteracao(6);
        }
        this.ab01conteudo = ab01conteudo;
    }

    /* PREENCHE OS ATRIBUTOS A PARTIR DO IRESULTSETCONTROL, COMEÇANDO NA COLUNA pos */
    @Override
    public void ormQueryCreate(final IResultSetControl rsc, final int pos) throws Exception {

        // Example: with pos=3 the id comes from column 3, ab01conteudo from column 8, and custom
        // fields from column 9 onward.
        ab01id = rsc.getLong(pos + 0);
        ab01versao = rsc.getInteger(pos + 1);
        // Only the company id is read; the reference is created lazy, so its own fields load on
        // first access.
        aa65 = new Aa65(rsc.getLong(pos + 2), true);
        ab01ccp = rsc.getString(pos + 3);
        ab01aplic = rsc.getString(pos + 4);
        ab01conteudo = rsc.getString(pos + 5);

        PropriedadeCustom[] customClasse = super.getCustomFields(getClass());
        if (customClasse != null){
            for(int i=0; i<customClasse.length; i++){
                // Custom values are read untyped, one column per custom field, in the order
                // returned by getCustomFields.
                this.setCustomFieldValue(customClasse[i].getNome(), rsc.getObject(pos + 6 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /* ATUALIZA AS VARIÁVEIS COM DADOS VINDOS DA BASE */
    private void loadLazy() {
        // A missing row throws inside the try, so it is caught and rewrapped with the generic
        // message, keeping the original as the cause.
        try {
            final EntidadeMultitec get = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
            if(get == null){
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            ormDuplicarLazy(get);
            // isLazy is cleared only after a successful copy, so a failed load leaves the instance
            // lazy and the next access retries.
            isLazy = false;
        } catch (final Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /* COPIA TODAS AS PROPRIEDADES */
    @Override
    public void ormDuplicarLazy(final EntidadeMultitec entM) {
        // The argument must be an Ab01, or the cast fails. The aa65 reference is shared with the
        // source object, not copied.
        final Ab01 obj = (Ab01) entM;

        this.ab01id = obj.ab01id;
        this.ab01versao = obj.ab01versao;
        this.aa65 = obj.aa65;
        this.ab01ccp = obj.ab01ccp;
        this.ab01aplic = obj.ab01aplic;
        this.ab01conteudo = obj.ab01conteudo;

        PropriedadeCustom[] customClasse = super.getCustomFields(getClass());
        if (customClasse != null){
            for (int i = 0; i < customClasse.length; i++) {
                this.setCustomFieldValue(customClasse[i].getNome(), obj.getCustomFieldValue(customClasse[i].getNome()), false);
            }
        }
    }
    @Override
    public Object[] ormGetValores() {

        // Sized from ormGetPropriedades, so it includes the custom-field slots when custom fields
        // exist.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[ormGetIndexId(0)] = this.getAb01id();
        valores[ormGetIndexId(1)] = this.getAb01versao();
        // The reference is written as its id, which matches the ab01empresa column type.
        valores[ormGetIndexId(2)] = this.getAa65() == null ? null : this.getAa65().getValorId();
        valores[ormGetIndexId(3)] = this.getAb01ccp();
        valores[ormGetIndexId(4)] = this.getAb01aplic();
        valores[ormGetIndexId(5)] = this.getAb01conteudo();

        PropriedadeCustom[] customClasse = super.getCustomFields(getClass());
        if (customClasse != null){
            for(int i=0; i<customClasse.length; i++){
                valores[ormGetIndexId(6 + i)] = this.getCustomFieldValue(customClasse[i].getNome());
            }
         }
        return valores;
    }
    @Override
    public String getCampoId() {
        return "ab01id";
    }
    @Override
    public Long getValorId() {
        return ab01id;
    }
    @Override
    public void ormSetValorId(final Long id) {
        this.ab01id = id;
    }
    @Override
    public String ormGetCampoVersao() {
        return "ab01versao";
    }
    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so it triggers lazy loading and reports a change under index 2
        // for persisted entities.
        this.setAb01versao(versao);
    }
    @Override
    public int ormGetValorVersao(){
        // Reads the field directly without lazy loading. A null version throws
        // NullPointerException when unboxed to int.
        return ab01versao;
    }
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if(super.getCustomFields(this.getClass()) != null){
            // With custom fields, the base array is combined with them by
            // criaPropriedadesAgrupadas, and the result sets the length used by ormGetValores.
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }
    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }
    @Override
    public int ormGetIndexId(final int index) {
        // Offset 0, so logical index i is array slot i.
        return 0 + index;
    }

	// Defines the one join, aa65, linking ab01empresa to aa65id. The setter is resolved by
	// reflection, and any failure is wrapped in a RuntimeException. The result cannot be modified.
	private List<Relacionamento> criaRelacionamentos() {

		List<Relacionamento> listaRelacionamento = new ArrayList<Relacionamento>(1);

		try {
			@SuppressWarnings("unused")
			Relacionamento relac = null;
			relac = new Relacionamento();
			relac = new Relacionamento();
			relac.setJoinName("aa65");
			relac.setEntidadeDoParametro(new Aa65());
			relac.setColunaObjeto("ab01empresa");
			relac.setColunaParametro("aa65id");
			relac.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			listaRelacionamento.add(relac);

			return Collections.unmodifiableList(listaRelacionamento);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade(){
	    // Returns null rather than an empty list, so callers must check for null.
	    return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for(Relacionamento join : joins){
		    if (join.getJoinName().equalsIgnoreCase(joinName)){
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

		List<Relacionamento> retorno = new ArrayList<Relacionamento>();

		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				retorno.add(relacionamento);
			}
		}

		return retorno;
	}

   @Override
    public boolean equals (Object obj) {
        if(isLazy()){
            loadLazy();
        }
        if(this == obj) return true;
        if(null == obj) return false;
        if(getClass() != obj.getClass()) return false;

        Ab01 other = (Ab01) obj;

        if (aa65 == null) {
            if (other.getAa65() != null){
                return false;
            }
        } else {
            if (other.getAa65() != null){
                 if (aa65.getValorId() == null ) {
                    if (other.getAa65().getValorId() != null){
                        return false;
                    }
                } else {
                    if (!aa65.getValorId().equals(other.getAa65().getValorId())){
                        return false;
                    }
                }
            } else {
                return false;
            }
        }

        if (ab01ccp == null) {
            if (other.getAb01ccp() != null){
                return false;
            }
        } else {
            if (!ab01ccp.equals(other.getAb01ccp())){
                return false;
            }
        }

        if (ab01aplic == null) {
            if (other.getAb01aplic() != null){
                return false;
            }
        } else {
            if (!ab01aplic.equals(other.getAb01aplic())){
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        if(isLazy()){
            loadLazy();
        }
        // Concatenates the same three values equals compares, which keeps it consistent with
        // equals. Example: company 5, ccp "X" and aplic "Y" hash "5XY". Company 51 with ccp "X"
        // gives the same string as company 5 with ccp "1X", so those two collide.
        StringBuffer chave = new StringBuffer("");

        chave.append(aa65 == null || aa65.getValorId() == null ? "" :  aa65.getValorId());
        chave.append(ab01ccp == null ? "" : ab01ccp);
        chave.append(ab01aplic == null ? "" : ab01aplic);
        return (chave.toString().hashCode());
    }

    @Override
    public String toString(){
        if(isLazy()){
            loadLazy();
        }
        int i = 0;
        StringBuilder bld = new StringBuilder();
        Object[] valores = ormGetValores();
        // Iterates only the six base properties, so custom fields never appear. Output looks like
        // "ab01id=10;ab01versao=1;ab01empresa=5;...".
        for(PropriedadeVO p : this.propriedades){
            if (i != 0){
                bld.append(";");
            }
            bld.append(p.getNome()).append("=").append(valores[i]);
            i++;
        }
        return bld.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {

    }

}
