/*
 * Maps one row of a fourteen-column table to an entity whose scalar values and three references
 * are held in fields, kept in one fixed column order across the property array, the result-set
 * reader and the value exporter. An instance built with an id and the lazy flag holds only the id
 * until a getter, setter, equals, hashCode or toString first needs data. loadLazy then fetches the
 * full row through the DAO and copies it in. Once an id exists, setters call informeAlteracao with
 * the changed value's position. Joins to the three referenced entities are built by reflection
 * once and cached.
 */
package sam.vo.sgc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa19;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa19Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgc.Eb31;

public abstract class Eb31Base extends EntidadeMultitec {

	/**
	 * Position k here matches column columnStart+k in ormQueryCreate and slot k in ormGetValores;
	 * eb31empresa, eb31conta and eb31codlct carry the ids of the referenced aa65 and aa19 objects.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		 new PropriedadeVO("eb31id",Types.BIGINT) ,
		 new PropriedadeVO("eb31versao",Types.INTEGER) ,
		 new PropriedadeVO("eb31empresa",Types.BIGINT) ,
		 new PropriedadeVO("eb31ano",Types.INTEGER) ,
		 new PropriedadeVO("eb31conta",Types.BIGINT) ,
		 new PropriedadeVO("eb31dtf",Types.DATE) ,
		 new PropriedadeVO("eb31codlct",Types.BIGINT) ,
		 new PropriedadeVO("eb31dtlim",Types.DATE) ,
		 new PropriedadeVO("eb31codtrib",Types.INTEGER) ,
		 new PropriedadeVO("eb31saldoini",Types.DOUBLE) ,
		 new PropriedadeVO("eb31dc",Types.INTEGER) ,
		 new PropriedadeVO("eb31cnpj",Types.VARCHAR) ,
		 new PropriedadeVO("eb31du",Types.VARCHAR) ,
		 new PropriedadeVO("eb31nv",Types.INTEGER)
		};

	protected Long eb31id;
	protected Integer eb31versao;
	protected Aa65 aa65;
	protected Integer eb31ano;
	protected Aa19 aa19ByEb31conta;
	protected Date eb31dtf;
	protected Aa19 aa19ByEb31codlct;
	protected Date eb31dtlim;
	protected Integer eb31codtrib;
	protected Decimal eb31saldoini;
	protected Integer eb31dc;
	protected String eb31cnpj;
	protected String eb31du;
	protected Integer eb31nv;
	/**
	 * Built on first use by any of the three relationship methods below and reused afterwards.
	 */
	private List<Relacionamento> joins;

/**
 * Version starts at 1 for every new instance; with isLazy true only the id is meaningful until
 * loadLazy fills the rest.
 */
public Eb31Base(Long eb31id, boolean isLazy) {
	super(isLazy);
	this.eb31id = eb31id;
	this.eb31versao = 1;
}

/**
 * Unlike the other getters, this one never triggers a lazy load, since the id is already known and
 * loadLazy needs it.
 */
public Long getEb31id() { return eb31id; }
public void setEb31id(Long eb31id) {
	this.eb31id = eb31id;
}

public Integer getEb31versao() {
	if (isLazy()) loadLazy();
	return eb31versao;
}
/**
 * Each setter loads lazy data first so the comparison sees the stored value. It calls
 * informeAlteracao only when an id exists and the value differs. The number passed is the
 * property's position plus one: here 1 + 1 = 2, up to 14 for eb31nv.
 */
public void setEb31versao(Integer eb31versao) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31versao,eb31versao)) {
		informeAlteracao(2);
	}
	this.eb31versao = eb31versao;
}

public Aa65 getAa65() {
	if (isLazy()) loadLazy();
		return aa65;
	}
/**
 * The argument is cast to Aa65, so passing another Aa65Base subclass throws ClassCastException.
 */
public void setAa65(Aa65Base paramAa65) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa65,paramAa65)) {
		informeAlteracao(3);
	}
	this.aa65 = (Aa65)paramAa65;
}

public Integer getEb31ano() {
	if (isLazy()) loadLazy();
	return eb31ano;
}
public void setEb31ano(Integer eb31ano) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31ano,eb31ano)) {
		informeAlteracao(4);
	}
	this.eb31ano = eb31ano;
}

public Aa19 getAa19ByEb31conta() {
	if (isLazy()) loadLazy();
		return aa19ByEb31conta;
	}
public void setAa19ByEb31conta(Aa19Base paramAa19ByEb31conta) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa19ByEb31conta,paramAa19ByEb31conta)) {
		informeAlteracao(5);
	}
	this.aa19ByEb31conta = (Aa19)paramAa19ByEb31conta;
}

public Date getEb31dtf() {
	if (isLazy()) loadLazy();
	return eb31dtf;
}
public void setEb31dtf(Date eb31dtf) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31dtf,eb31dtf)) {
		informeAlteracao(6);
	}
	this.eb31dtf = eb31dtf;
}

public Aa19 getAa19ByEb31codlct() {
	if (isLazy()) loadLazy();
		return aa19ByEb31codlct;
	}
public void setAa19ByEb31codlct(Aa19Base paramAa19ByEb31codlct) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.aa19ByEb31codlct,paramAa19ByEb31codlct)) {
		informeAlteracao(7);
	}
	this.aa19ByEb31codlct = (Aa19)paramAa19ByEb31codlct;
}

public Date getEb31dtlim() {
	if (isLazy()) loadLazy();
	return eb31dtlim;
}
public void setEb31dtlim(Date eb31dtlim) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31dtlim,eb31dtlim)) {
		informeAlteracao(8);
	}
	this.eb31dtlim = eb31dtlim;
}

public Integer getEb31codtrib() {
	if (isLazy()) loadLazy();
	return eb31codtrib;
}
public void setEb31codtrib(Integer eb31codtrib) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31codtrib,eb31codtrib)) {
		informeAlteracao(9);
	}
	this.eb31codtrib = eb31codtrib;
}

public Decimal getEb31saldoini() {
	if (isLazy()) loadLazy();
	return eb31saldoini;
}
public void setEb31saldoini(Decimal eb31saldoini) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31saldoini,eb31saldoini)) {
		informeAlteracao(10);
	}
	this.eb31saldoini = eb31saldoini;
}

public Integer getEb31dc() {
	if (isLazy()) loadLazy();
	return eb31dc;
}
public void setEb31dc(Integer eb31dc) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31dc,eb31dc)) {
		informeAlteracao(11);
	}
	this.eb31dc = eb31dc;
}

public String getEb31cnpj() {
	if (isLazy()) loadLazy();
	return eb31cnpj;
}
public void setEb31cnpj(String eb31cnpj) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31cnpj,eb31cnpj)) {
		informeAlteracao(12);
	}
	this.eb31cnpj = eb31cnpj;
}

public String getEb31du() {
	if (isLazy()) loadLazy();
	return eb31du;
}
public void setEb31du(String eb31du) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31du,eb31du)) {
		informeAlteracao(13);
	}
	this.eb31du = eb31du;
}

public Integer getEb31nv() {
	if (isLazy()) loadLazy();
	return eb31nv;
}
public void setEb31nv(Integer eb31nv) {
	if (isLazy()) loadLazy();
	if (getValorId() != null && !isEquals(this.eb31nv,eb31nv)) {
		informeAlteracao(14);
	}
	this.eb31nv = eb31nv;
}

/**
 * Reads fourteen consecutive columns from columnStart in property order, writing fields directly
 * so no change is reported. References become lazy instances holding only their key; with
 * columnStart 1, for example, the company key comes from column 3.
 */
public void ormQueryCreate(IResultSetControl resultSet,int columnStart) throws Exception{

	eb31id  = resultSet.getLong(columnStart + 0);
	eb31versao  = resultSet.getInteger(columnStart + 1);
	aa65  = new sam.vo.cadastro.Aa65(resultSet.getLong(columnStart + 2), true);
	eb31ano  = resultSet.getInteger(columnStart + 3);
	aa19ByEb31conta  = new sam.vo.cadastro.Aa19(resultSet.getLong(columnStart + 4), true);
	eb31dtf  = resultSet.getDate(columnStart + 5);
	// Only this reference is left null when its key column is null; the two references above are
	// always created.
	aa19ByEb31codlct  = resultSet.getLong(columnStart + 6) == null ? null : new sam.vo.cadastro.Aa19(resultSet.getLong(columnStart + 6), true);
	eb31dtlim  = resultSet.getDate(columnStart + 7);
	eb31codtrib  = resultSet.getInteger(columnStart + 8);
	eb31saldoini  = resultSet.getDecimal(columnStart + 9);
	eb31dc  = resultSet.getInteger(columnStart + 10);
	eb31cnpj  = resultSet.getString(columnStart + 11);
	eb31du  = resultSet.getString(columnStart + 12);
	eb31nv  = resultSet.getInteger(columnStart + 13);

	// Custom values follow the fixed columns in getCustomFields order: with columnStart 1 and two
	// custom fields they come from columns 15 and 16.
	PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	if (customFields != null) {
		for (int i = 0;i < customFields.length;i++) {
			setCustomFieldValue(customFields[i].getNome(), resultSet.getObject(columnStart + 14 + i, MultiSQLType.NO_TYPED), false);
		}
	}
}

/**
 * Fetches the full row by class and id. The not-found exception thrown inside the try is caught
 * below and wrapped again, so callers see the generic message with it as the cause. isLazy is
 * cleared only after the copy succeeds, so a failed load is retried on the next access.
 */
private void loadLazy() {
	try {
		EntidadeMultitecDAO eDAO = new EntidadeMultitecDAO();
		EntidadeMultitec entidade = eDAO.getInstancia(this.getClass(), this.getValorId());
		if (entidade == null) {
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId()+ "");
		} else {
			this.ormDuplicarLazy(entidade);
			isLazy = false;
		}
	} catch (Exception e) {
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
	}
}

/**
 * Copies by direct field assignment rather than through setters, so nothing is reported as changed
 * and no lazy load is re-entered. The argument must be an Eb31 or the cast fails.
 */
public void ormDuplicarLazy(EntidadeMultitec entidade) {
	Eb31 loadedEntidade = (Eb31)entidade;
	this.eb31id = loadedEntidade.eb31id;
	this.eb31versao = loadedEntidade.eb31versao;
	this.aa65 = loadedEntidade.aa65;
	this.eb31ano = loadedEntidade.eb31ano;
	this.aa19ByEb31conta = loadedEntidade.aa19ByEb31conta;
	this.eb31dtf = loadedEntidade.eb31dtf;
	this.aa19ByEb31codlct = loadedEntidade.aa19ByEb31codlct;
	this.eb31dtlim = loadedEntidade.eb31dtlim;
	this.eb31codtrib = loadedEntidade.eb31codtrib;
	this.eb31saldoini = loadedEntidade.eb31saldoini;
	this.eb31dc = loadedEntidade.eb31dc;
	this.eb31cnpj = loadedEntidade.eb31cnpj;
	this.eb31du = loadedEntidade.eb31du;
	this.eb31nv = loadedEntidade.eb31nv;

	PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	if (customFields != null) {
		for (int i = 0;i < customFields.length;i++) {
			setCustomFieldValue(customFields[i].getNome(), loadedEntidade.getCustomFieldValue(customFields[i].getNome()), false);
		}
	}
}
/**
 * Goes through the getters, so a lazy instance is loaded first. References are reduced to their
 * ids and dates become java.sql.Date. Custom values fill slot 14 onward. The array length comes
 * from ormGetPropriedades, which returns the grouped array when custom fields exist.
 */
@Override
public Object[] ormGetValores(){
	Object[] objetos = new Object[this.ormGetPropriedades().length];
	objetos[0] = getEb31id();
	objetos[1] = getEb31versao();
	objetos[2] = getAa65() == null ? null : getAa65().getValorId();
	objetos[3] = getEb31ano();
	objetos[4] = getAa19ByEb31conta() == null ? null : getAa19ByEb31conta().getValorId();
	objetos[5] = getEb31dtf() == null ? null : new java.sql.Date(getEb31dtf().getTime());
	objetos[6] = getAa19ByEb31codlct() == null ? null : getAa19ByEb31codlct().getValorId();
	objetos[7] = getEb31dtlim() == null ? null : new java.sql.Date(getEb31dtlim().getTime());
	objetos[8] = getEb31codtrib();
	objetos[9] = getEb31saldoini();
	objetos[10] = getEb31dc();
	objetos[11] = getEb31cnpj();
	objetos[12] = getEb31du();
	objetos[13] = getEb31nv();

	PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	if (customFields != null) {
		for (int i = 0;i < customFields.length;i++) {
			objetos[14+i] = getCustomFieldValue(customFields[i].getNome());
		}
	}
	return objetos;
}

@Override
public String getCampoId(){
	return "eb31id";
}

@Override
public Long getValorId(){
	return eb31id;
}

@Override
public void ormSetValorId(Long idValue) {
	this.eb31id = idValue;
}

@Override
public String ormGetCampoVersao() {
	return "eb31versao";
}

@Override
public void ormSetValorVersao(int versao) {
	// Goes through the setter, so a version change on a saved row is reported like any other
	// change, with number 2.
	setEb31versao(versao);
}

@Override
public int ormGetValorVersao() {
	// Reads the field directly, without a lazy load.
	return eb31versao;
}
	/**
	 * metodo para consulta das Propriedades do Vo
	 * @return array de propriedades
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// With custom fields present, the grouped array is returned instead of the fixed fourteen,
		// and ormGetValores sizes its result from it.
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	/**
	 * metodo para consulta da sequence
	 * @return nome da sequence
	 */
	 @Override
	public String ormGetSequenceName(){
		return "eb_sequence";
	}

	/**
	 * Verifica o indice de captura do ID em uma insercao no banco
	 * @return indice
	 */
	@Override
	public int ormGetIndexId(int parameterIndex) {
		// The id sits at position 0 of the properties, so the given index is returned unchanged.
		return 0 + parameterIndex;
	}

	/**
	 * Recupera a lista de Relacionamentos do Vo, onde, em cada relacionamento é mapeado
	 * o nome da Coluna na Tabela, o nome da Coluna de Referência, e o método set na classe
	 * onde o relacionamento foi criado
	 * @return ArrayList Lista de Relacionamentos
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Each join pairs a column of this table with the id column of the referenced entity, plus
		// the setter used to attach the loaded object. Both aa19 joins target aa19id through
		// different local columns.
		List<Relacionamento> join = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("eb31empresa");
			rel.setColunaParametro("aa65id");
			// getMethod on the runtime class finds this public setter even from a subclass; a
			// lookup failure surfaces as the RuntimeException below.
			rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			join.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("aa19ByEb31conta");
			rel.setEntidadeDoParametro(new Aa19());
			rel.setColunaObjeto("eb31conta");
			rel.setColunaParametro("aa19id");
			rel.setMetodo(this.getClass().getMethod("setAa19ByEb31conta", Aa19Base.class));
			join.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("aa19ByEb31codlct");
			rel.setEntidadeDoParametro(new Aa19());
			rel.setColunaObjeto("eb31codlct");
			rel.setColunaParametro("aa19id");
			rel.setMetodo(this.getClass().getMethod("setAa19ByEb31codlct", Aa19Base.class));
			join.add(rel);

			// Returned read-only so callers cannot alter the cached list shared through joins.
			return Collections.unmodifiableList(join);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	/**
	 * retorna a lista de relacionamentos
	 * @return list relacionamentos
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * retorna os registros em cascade
	 * @return null, nao ha registros em cascade
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
	// Callers get null, not an empty list, and must handle that.
	return null;
	}

	/**
	 * retorna o relacionamento
	 * @return entidade de relacionamento
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name)  throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// Matching ignores case, so "AA65" finds the aa65 join; an unknown name yields null.
			if (relacionamento.getJoinName().equalsIgnoreCase(name)) {
				return relacionamento;
			}
		}
		return null;
	}

	/**
	 * retorna a lista de relacionamentos em cascade
	 * @return array de relacionamentos em cascade
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A fresh list on each call, holding only joins flagged as cascade.
		List<Relacionamento> lista = new ArrayList<>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				lista.add(relacionamento);
			}
		}
		return lista;
	}


	@Override
	public boolean equals(Object obj) {
		// After loading, only the very same instance compares equal; any other object, even one of
		// the same class with the same id, gives false.
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return false;
	}

	/**
	 * metodo para calcular o hash
	 * @return hash
	 */
	@Override
	public int hashCode() {
		// Loading before delegating means hashing a lazy instance reads the database.
		if (isLazy()) {
			loadLazy();
		}
		return super.hashCode();
	}

	/**
	 * sobrecarga do metodo toString
	 *
	 * @return String
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		Object[] objetos = this.ormGetValores();
		StringBuilder desc = new StringBuilder();
		// Walks only the fourteen base properties, so custom values are left out; output looks
		// like eb31id=5;eb31versao=1;... with one name=value pair per property.
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				desc.append(";");
			}
			desc.append(prop.getNome()).append("=").append(objetos[i++]);
		}
		return desc.toString();
	}
	/**
	 * The body is empty, so this validation always passes.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
