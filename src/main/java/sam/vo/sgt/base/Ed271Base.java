/*
 * Maps one table row with nine columns (id, version, parent Ed27, type, value, Ab19 adjustment
 * code, process type, process number and description) plus a set of child Ed2711 rows linked
 * through their ed2711ajuste column. It uses the same scheme as its child. ormQueryCreate and
 * ormGetValores follow the order of propriedades, and a lazy instance loads itself through
 * loadLazy and ormDuplicarLazy on first real access. The child set starts as an EmptySet marker.
 * getEd2711s or addToEd2711s replaces it with queried children, and only a replaced set is handed
 * out by ormGetRegistrosCascade. The cascade join named ed2711s tells the framework to attach
 * loaded children through addToEd2711s.
 */
package sam.vo.sgt.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed27;
import sam.vo.sgt.Ed271;
import sam.vo.sgt.Ed2711;

public abstract class Ed271Base extends EntidadeMultitec {
	
	/**
	 * Order matters: ormQueryCreate reads order + 0 to order + 8 and ormGetValores fills slots 0
	 * to 8 in this sequence. ed271valor is declared DOUBLE but held as Decimal, read with
	 * rs.getDecimal.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ed271id", 		Types.BIGINT),
			new PropriedadeVO("ed271versao", 	Types.INTEGER),
			new PropriedadeVO("ed271apur", 		Types.BIGINT),
			new PropriedadeVO("ed271tipo", 		Types.INTEGER),
			new PropriedadeVO("ed271valor", 	Types.DOUBLE),
			new PropriedadeVO("ed271codajuste", Types.BIGINT),
			new PropriedadeVO("ed271proc", 		Types.INTEGER),
			new PropriedadeVO("ed271numproc", 	Types.VARCHAR),
			new PropriedadeVO("ed271descr", 	Types.VARCHAR)
			};

	/** chave primária */
	protected Long ed271id;
	/** versão utilizada no controle de concorrência */
	protected Integer ed271versao;
	/** Registro mãe. */
	protected Ed27 ed27;
	/** Tipo */
	protected Integer ed271tipo;
	/** Valor */
	protected Decimal ed271valor;
	/** Código de ajuste */
	protected Ab19 ab19;
	/** Tipo de processo */
	protected Integer ed271proc;
	/** Número do processo */
	protected String ed271numproc;
	/** Descrição */
	protected String ed271descr;
	/** propriedade de relacionamento */
	protected Set<Ed2711> ed2711s;
	
	private List<Relacionamento> joins;
	/**
	 * Construtor com o id e a indicação de carga lazy.
	 */
	public Ed271Base(Long id, boolean lazy) {
		super(lazy);
		ed271id = id;
		ed271versao = 1;
		// The EmptySet instance marks that the children have not been fetched yet. getEd2711s,
		// addToEd2711s and ormGetRegistrosCascade all test for it with instanceof.
		ed2711s = new EmptySet<Ed2711>();
	}

	public Long getEd271id() {
	    return ed271id;
	}

	public void setEd271id(Long ed271id) {
	    this.ed271id = ed271id;
	}

	public Integer getEd271versao() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed271versao;
	}

	public void setEd271versao(Integer ed271versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed271versao, ed271versao)) {
			informeAlteracao(2);
	    }
	    this.ed271versao = ed271versao;
	}

	public Ed27 getEd27() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed27;
	}

	public void setEd27(Ed27Base ed27) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed27, ed27)) {
			informeAlteracao(3);
	    }
	    this.ed27 = (Ed27)ed27;
	}

	public Integer getEd271tipo() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed271tipo;
	}

	public void setEd271tipo(Integer ed271tipo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed271tipo, ed271tipo)) {
			informeAlteracao(4);
	    }
	    this.ed271tipo = ed271tipo;
	}

	public Decimal getEd271valor() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed271valor;
	}

	public void setEd271valor(Decimal ed271valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed271valor, ed271valor)) {
			informeAlteracao(5);
	    }
	    this.ed271valor = ed271valor;
	}

	public Ab19 getAb19() {
		if (isLazy()) {
			loadLazy();
		}
	    return ab19;
	}

	public void setAb19(Ab19Base ab19) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19, ab19)) {
			informeAlteracao(6);
	    }
	    this.ab19 = (Ab19)ab19;
	}

	public Integer getEd271proc() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed271proc;
	}

	public void setEd271proc(Integer ed271proc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed271proc, ed271proc)) {
			informeAlteracao(7);
	    }
	    this.ed271proc = ed271proc;
	}

	public String getEd271numproc() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed271numproc;
	}

	public void setEd271numproc(String ed271numproc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed271numproc, ed271numproc)) {
			informeAlteracao(8);
	    }
	    this.ed271numproc = ed271numproc;
	}

	public String getEd271descr() {
		if (isLazy()) {
			loadLazy();
		}
	    return ed271descr;
	}

	public void setEd271descr(String ed271descr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ed271descr, ed271descr)) {
			informeAlteracao(9);
	    }
	    this.ed271descr = ed271descr;
	}

	public Set<Ed2711> getEd2711s() {
		if (isLazy()) {
			loadLazy();
		}
		// On first call, queries the Ed2711 rows whose ed2711ajuste points at this record. The
		// result replaces the marker, so later calls return the same set without another query.
		if (ed2711s instanceof EmptySet<?>) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ed2711s = dao.getSetLazy(this, "ed2711ajuste",
					Ed2711.class);
		}
		return ed2711s;
	}

	/**
	 * Does not load the record or report a change. Passing null makes getEd2711s return null,
	 * because null is not an EmptySet.
	 */
	public void setEd2711s(Set<Ed2711> ed2711s) {
		this.ed2711s = ed2711s;
	}

	public void addToEd2711s(Ed2711 ed2711) {
		// A null child is ignored without error.
		if (ed2711 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		// A null set, for example after setEd2711s(null), is replaced by an empty PersistSet
		// rather than a query.
		if (this.ed2711s == null) {
			ed2711s = new PersistSet<Ed2711>(Ed2711.class);
		}
   	    if (ed2711s instanceof EmptySet<?>) {
   	        // When the inherited inLoadLazy flag is set, a fresh empty set is used instead of a
   	        // query. Otherwise the stored children are fetched first, so the new child joins them
   	        // rather than replacing them.
   	        if (inLoadLazy == true) {
   	            ed2711s = new PersistSet<Ed2711>(Ed2711.class);
   	        }
   	        else {
   			     EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
   			     ed2711s = dao.getSetLazy(this, "ed2711ajuste",
   					     Ed2711.class);
   	        }
   		 }
		// The back-reference is set before the add, so the child's equals and hashCode, which
		// depend on the parent's id, already have their final value when it enters the set.
		ed2711.setEd271(this);
		ed2711s.add(ed2711);
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int order) throws Exception {
		ed271id = rs.getLong(order + 0);
		ed271versao = rs.getInteger(order + 1);
		// Parent and adjustment code become lazy placeholders holding only their ids.
		ed27 = new Ed27(rs.getLong(order + 2), true);
		ed271tipo = rs.getInteger(order + 3);
		ed271valor = rs.getDecimal(order + 4);
		ab19 = new Ab19(rs.getLong(order + 5), true);
		ed271proc = rs.getInteger(order + 6);
		ed271numproc = rs.getString(order + 7);
		ed271descr = rs.getString(order + 8);
	   	
		// Custom fields follow the nine fixed columns, starting at order + 9.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	   	if (customFields != null) {
	   		for (int i = 0; i < customFields.length; i++) {
	   			setCustomFieldValue(customFields[i].getNome(), 
	   					rs.getObject(order + 9 + i, MultiSQLType.NO_TYPED),
						false);
	   		}
	   	}
	}
	
	/**
	 * On a missing record, the not-found exception is caught below and rethrown as the cause of
	 * the generic load error. isLazy is cleared only after a successful copy.
	 */
	private void loadLazy() {
		try {
			// Obtém o registro completo do Banco de Dados
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec registro = dao.getInstancia(this.getClass(), this.getValorId());
			if (registro == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "+
						"Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			// Copia os valores que podem ser transferidos
			this.ormDuplicarLazy(registro);
			// Desmarca o registro como Lazy
			isLazy = false;
		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Ed271 atributos = (Ed271)entidade;
		// Direct field copies avoid re-entering loadLazy through the setters.
		ed271id = atributos.ed271id;
		ed271versao = atributos.ed271versao;
		ed27 = atributos.ed27;
		ed271tipo = atributos.ed271tipo;
		ed271valor = atributos.ed271valor;
		ab19 = atributos.ab19;
		ed271proc = atributos.ed271proc;
		ed271numproc = atributos.ed271numproc;
		ed271descr = atributos.ed271descr;
		// The child set reference is copied too, whether it is still the marker or an already
		// loaded set.
		ed2711s = atributos.ed2711s;
		// Copia a lista de campos especiais
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	   	if (customFields != null) {
	   		for (int i = 0; i < customFields.length; i++) {
	   			this.setCustomFieldValue(customFields[i].getNome(), 
	   					atributos.getCustomFieldValue(customFields[i].getNome()),
						false);
	   		}
	   	}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized as 9 plus the number of custom fields, which are written from slot 9 onward.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = getEd271id();
		valores[1] = getEd271versao();
		// Related records are written as their ids, or null when the link is absent.
		valores[2] = (getEd27() == null ? null : getEd27().getValorId());
		valores[3] = getEd271tipo();
		valores[4] = getEd271valor();
		valores[5] = (getAb19() == null ? null : getAb19().getValorId());
		valores[6] = getEd271proc();
		valores[7] = getEd271numproc();
		valores[8] = getEd271descr();
		// Prepara e adiciona a lista de campos especiais
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	   	if (customFields != null) {
	   		for (int i = 0; i < customFields.length; i++) {
	   			valores[9 + i] = this.getCustomFieldValue(customFields[i].getNome());
	   		}
	   	}
	   	return valores;
	}

	@Override
	public String getCampoId() {
		return "ed271id";
	}

	@Override
	public Long getValorId() {
		return ed271id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		ed271id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "ed271versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		setEd271versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return ed271versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) {
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		else {
			return propriedades;
		}
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}

	@Override
	public int ormGetIndexId(int indice) {
		return 0 + indice;
	}

	// Bloco de relacionamentos
	private List<Relacionamento> criaRelacionamentos() {
		// Three joins: two lookups to single records and one cascade to the children. In the
		// cascade, colunaObjeto is this row's id and colunaParametro is the child's foreign key.
		// Its setter is found through the runtime class of new Ed2711(), which must match the
		// addToEd2711s parameter.
		List<Relacionamento> listaJoins = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento join;

			// Aloca um relacionamento em branco
			join = new Relacionamento();

			// Join para o registro mãe Ed27
			join = new Relacionamento();
			join.setJoinName("ed27");
			join.setEntidadeDoParametro(new Ed27());
			join.setColunaObjeto("ed271apur");
			join.setColunaParametro("ed27id");
			join.setMetodo(getClass().getMethod("setEd27", sam.vo.sgt.base.Ed27Base.class));
			listaJoins.add(join);

			// Join para o código de ajuste
			join = new Relacionamento();
			join.setJoinName("ab19");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ed271codajuste");
			join.setColunaParametro("ab19id");
			join.setMetodo(getClass().getMethod("setAb19", Ab19Base.class));
			listaJoins.add(join);

			// join de cascade
			join = new Relacionamento();
			join.setJoinName("ed2711s");
			// The cascade flag is what makes ormGetRelacionamentosCascade select this join.
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ed2711());
			join.setColunaObjeto("ed271id");
			join.setColunaParametro("ed2711ajuste");

			join.setMetodo(getClass().getMethod("addToEd2711s", join.getEntidadeDoParametro().getClass()));
			listaJoins.add(join);

			return Collections.unmodifiableList(listaJoins);
		}
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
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
	public List<Collection> ormGetRegistrosCascade() {
		// Never returns null. The child set is included only after it has replaced the EmptySet
		// marker, so children never fetched are not cascaded.
		List<Collection> lista = new ArrayList<>();
		if (!(this.ed2711s instanceof EmptySet<?>)) {
			lista.add(ed2711s);
		}
		return lista;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// The name match ignores case. The method returns null when no join has that name.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				lista.add(relacionamento);
			}
		}
		return lista;
	}

	//
	// Métodos da classe Object
	//
	@Override
	public boolean equals(Object obj) {
		// After loading and the class check, any object other than this same instance compares
		// unequal, so two instances of the same row are never equal.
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
		return false;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Loads first and then returns the superclass hash.
		return super.hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}

		int indice = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the nine fixed properties are printed, in order and separated by semicolons. Custom
		// fields are left out.
		for (PropriedadeVO propriedade : propriedades) {
			if (indice != 0) {
				builder.append(";");
			}
			builder.append(propriedade.getNome())
				.append("=")
				.append(valores[indice]);
			indice++;
		}
		return builder.toString();
	}
	
	/**
	 * Performs no checks, so any field combination passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
