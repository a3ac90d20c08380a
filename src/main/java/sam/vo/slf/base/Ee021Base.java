/*
 * An abstract persistent record that moves fourteen fixed columns, plus any custom fields
 * registered for the concrete class, between result sets, value arrays and its own fields. An
 * instance can hold only its id until a getter, a setter, equals, hashCode or toString calls
 * loadLazy; getEe021id and setEe021id do not. loadLazy fetches the full row through
 * EntidadeMultitecDAO and copies it in via ormDuplicarLazy. Once an id exists, setters report
 * changed values through informeAlteracao. The column order in propriedades, ormQueryCreate and
 * ormGetValores must stay aligned, and the single relationship ties column ee021ordem to the
 * related Ee02.
 */
package sam.vo.slf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.slf.Ee02;
import sam.vo.slf.Ee021;

public abstract class Ee021Base extends EntidadeMultitec {

	/**
	 * Index i here is read at offset posicao + i in ormQueryCreate and written to items[i] in
	 * ormGetValores. Index 2, ee021ordem, has no field of its own and holds the id of ee02.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
			new PropriedadeVO("ee021id", java.sql.Types.BIGINT),
			new PropriedadeVO("ee021versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ee021ordem", java.sql.Types.BIGINT),
			new PropriedadeVO("ee021mes", java.sql.Types.INTEGER),
			new PropriedadeVO("ee021ano", java.sql.Types.INTEGER),
			new PropriedadeVO("ee021parcela", java.sql.Types.INTEGER),
			new PropriedadeVO("ee021isentas", java.sql.Types.DOUBLE),
			new PropriedadeVO("ee021vlrcontabil", java.sql.Types.DOUBLE),
			new PropriedadeVO("ee021bcicms", java.sql.Types.DOUBLE),
			new PropriedadeVO("ee021outras", java.sql.Types.DOUBLE),
			new PropriedadeVO("ee021ipi", java.sql.Types.DOUBLE),
			new PropriedadeVO("ee021fator", java.sql.Types.DOUBLE),
			new PropriedadeVO("ee021icms", java.sql.Types.DOUBLE),
			new PropriedadeVO("ee021icmsmes", java.sql.Types.DOUBLE) };
	/**
	 * Built on the first call that needs relationships and reused afterwards.
	 */
	private List<Relacionamento> joins;

	protected Long ee021id;
	protected Integer ee021versao;
	/**
	 * Stored in column ee021ordem. After ormQueryCreate it is a lazy Ee02 that holds only the id
	 * read from that column.
	 */
	protected Ee02 ee02;
	protected Integer ee021mes;
	protected Integer ee021ano;
	protected Integer ee021parcela;
	protected Decimal ee021isentas;
	protected Decimal ee021vlrcontabil;
	protected Decimal ee021bcicms;
	protected Decimal ee021outras;
	protected Decimal ee021ipi;
	protected Decimal ee021fator;
	protected Decimal ee021icms;
	protected Decimal ee021icmsmes;

	/**
	 * criarLazy goes to the parent. The version starts at 1 even for an instance that will later
	 * be filled from the database.
	 */
	public Ee021Base(Long ee021id, boolean criarLazy) {
		super(criarLazy);
		this.ee021id = ee021id;
		this.ee021versao = 1;
	}
	
	public Long getEe021id() {
		return ee021id;
	}

	/**
	 * Plain assignment. It does not load lazily and does not report a change, because the id is
	 * the key that loadLazy looks up.
	 */
	public void setEe021id(Long ee021id) {
		this.ee021id = ee021id;
	}

	public Integer getEe021versao() {
		if(isLazy()){
			loadLazy();
		}
		return ee021versao;
	}

	public void setEe021versao(Integer ee021versao) {
		// Loading first matters. Without it, a value set now would be overwritten by
		// ormDuplicarLazy on the next lazy access, and the comparison below would run against an
		// unloaded null.
		if(isLazy()){
			loadLazy();
		}
		// A change is reported only when the record has an id and the value really differs. The
		// number passed is the propriedades index plus one, so ee021versao at index 1 reports 2
		// and ee021icmsmes at index 13 reports 14.
		if (getValorId() != null && !isEquals(this.ee021versao, ee021versao)) {
			informeAlteracao(2);
		}
		this.ee021versao = ee021versao;
	}

	public Ee02 getEe02() {
		if(isLazy()){
			loadLazy();
		}
		return ee02;
	}

	/**
	 * The parameter type must stay Ee02Base, because criaRelacionamentos looks this method up by
	 * reflection with that exact signature. The cast below throws ClassCastException for an
	 * Ee02Base that is not an Ee02.
	 */
	public void setEe02(Ee02Base ee02) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee02, ee02)) {
			informeAlteracao(3);
		}
		this.ee02 = (Ee02) ee02;
	}

	public Integer getEe021mes() {
		if(isLazy()){
			loadLazy();
		}
		return ee021mes;
	}

	public void setEe021mes(Integer ee021mes) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021mes, ee021mes)) {
			informeAlteracao(4);
		}
		this.ee021mes = ee021mes;
	}

	public Integer getEe021ano() {
		if(isLazy()){
			loadLazy();
		}
		return ee021ano;
	}

	public void setEe021ano(Integer ee021ano) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021ano, ee021ano)) {
			informeAlteracao(5);
		}
		this.ee021ano = ee021ano;
	}

	public Integer getEe021parcela() {
		if(isLazy()){
			loadLazy();
		}
		return ee021parcela;
	}

	public void setEe021parcela(Integer ee021parcela) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021parcela, ee021parcela)) {
			informeAlteracao(6);
		}
		this.ee021parcela = ee021parcela;
	}

	public Decimal getEe021isentas() {
		if(isLazy()){
			loadLazy();
		}
		return ee021isentas;
	}

	public void setEe021isentas(Decimal ee021isentas) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021isentas, ee021isentas)) {
			informeAlteracao(7);
		}
		this.ee021isentas = ee021isentas;
	}

	public Decimal getEe021vlrcontabil() {
		if(isLazy()){
			loadLazy();
		}
		return ee021vlrcontabil;
	}

	public void setEe021vlrcontabil(Decimal ee021vlrcontabil) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021vlrcontabil, ee021vlrcontabil)) {
			informeAlteracao(8);
		}
		this.ee021vlrcontabil = ee021vlrcontabil;
	}

	public Decimal getEe021bcicms() {
		if(isLazy()){
			loadLazy();
		}
		return ee021bcicms;
	}

	public void setEe021bcicms(Decimal ee021bcicms) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021bcicms, ee021bcicms)) {
			informeAlteracao(9);
		}
		this.ee021bcicms = ee021bcicms;
	}

	public Decimal getEe021outras() {
		if(isLazy()){
			loadLazy();
		}
		return ee021outras;
	}

	public void setEe021outras(Decimal ee021outras) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021outras, ee021outras)) {
			informeAlteracao(10);
		}
		this.ee021outras = ee021outras;
	}

	public Decimal getEe021ipi() {
		if(isLazy()){
			loadLazy();
		}
		return ee021ipi;
	}

	public void setEe021ipi(Decimal ee021ipi) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021ipi, ee021ipi)) {
			informeAlteracao(11);
		}
		this.ee021ipi = ee021ipi;
	}

	public Decimal getEe021fator() {
		if(isLazy()){
			loadLazy();
		}
		return ee021fator;
	}

	public void setEe021fator(Decimal ee021fator) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021fator, ee021fator)) {
			informeAlteracao(12);
		}
		this.ee021fator = ee021fator;
	}

	public Decimal getEe021icms() {
		if(isLazy()){
			loadLazy();
		}
		return ee021icms;
	}

	public void setEe021icms(Decimal ee021icms) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021icms, ee021icms)) {
			informeAlteracao(13);
		}
		this.ee021icms = ee021icms;
	}

	public Decimal getEe021icmsmes() {
		if(isLazy()){
			loadLazy();
		}
		return ee021icmsmes;
	}

	public void setEe021icmsmes(Decimal ee021icmsmes) {
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ee021icmsmes, ee021icmsmes)) {
			informeAlteracao(14);
		}
		this.ee021icmsmes = ee021icmsmes;
	}
	
	/**
	 * Reads the fixed columns from posicao onward. For example, with posicao 5, ee021id is read at
	 * 5 and ee021icmsmes at 18.
	 */
	public void ormQueryCreate(IResultSetControl resultSet, int posicao) throws Exception {
		this.ee021id = resultSet.getLong(posicao + 0);
		this.ee021versao = resultSet.getInteger(1 + posicao);
		this.ee02 = new Ee02(resultSet.getLong(2 + posicao), true);
		this.ee021mes = resultSet.getInteger(3 + posicao);
		this.ee021ano = resultSet.getInteger(4 + posicao);
		this.ee021parcela = resultSet.getInteger(5 + posicao);
		this.ee021isentas = resultSet.getDecimal(6 + posicao);
		this.ee021vlrcontabil = resultSet.getDecimal(7 + posicao);
		this.ee021bcicms = resultSet.getDecimal(8 + posicao);
		this.ee021outras = resultSet.getDecimal(9 + posicao);
		this.ee021ipi = resultSet.getDecimal(10 + posicao);
		this.ee021fator = resultSet.getDecimal(11 + posicao);
		this.ee021icms = resultSet.getDecimal(12 + posicao);
		this.ee021icmsmes = resultSet.getDecimal(13 + posicao);
		
		// Custom fields follow the fixed columns in the order getCustomFields returns them,
		// starting at 14 + posicao.
		PropriedadeCustom[] cusromFields = super.getCustomFields(getClass());
		if(cusromFields != null){
			for(int i = 0; i < cusromFields.length; i++){
				setCustomFieldValue(cusromFields[i].getNome(), resultSet.getObject(14 + posicao + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * Fetches the row by getValorId. The not-found exception thrown inside the try is caught below
	 * and wrapped, so callers always see "Erro ao carregar registro Lazy." with the cause
	 * attached.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec instancia = dao.getInstancia(getClass(), getValorId());
			if (instancia == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			this.ormDuplicarLazy(instancia);
			// Set only after the copy succeeds. A failed load leaves the entity lazy, so the next
			// access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	/**
	 * Assigns fields directly instead of calling setters, so copying reports no changes and
	 * triggers no further lazy loading. Objects such as ee02 and the Decimals are shared with the
	 * source, not copied.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Ee021 entidadeAcesso = (Ee021) entidade;
		this.ee021id = entidadeAcesso.ee021id;
		this.ee021versao = entidadeAcesso.ee021versao;
		this.ee02 = entidadeAcesso.ee02;
		this.ee021mes = entidadeAcesso.ee021mes;
		this.ee021ano = entidadeAcesso.ee021ano;
		this.ee021parcela = entidadeAcesso.ee021parcela;
		this.ee021isentas = entidadeAcesso.ee021isentas;
		this.ee021vlrcontabil = entidadeAcesso.ee021vlrcontabil;
		this.ee021bcicms = entidadeAcesso.ee021bcicms;
		this.ee021outras = entidadeAcesso.ee021outras;
		this.ee021ipi = entidadeAcesso.ee021ipi;
		this.ee021fator = entidadeAcesso.ee021fator;
		this.ee021icms = entidadeAcesso.ee021icms;
		this.ee021icmsmes = entidadeAcesso.ee021icmsmes;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for(int i = 0; i < customFields.length; i++){
				setCustomFieldValue(customFields[i].getNome(), entidadeAcesso.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}
	
	/**
	 * Goes through the getters, so a lazy entity is loaded first. ee02 is stored as its id to
	 * match column ee021ordem.
	 */
	public Object[] ormGetValores() {
		Object[] items = new Object[this.ormGetPropriedades().length];
		items[0] = getEe021id();
		items[1] = getEe021versao();
		items[2] = (getEe02() == null ? null : getEe02().getValorId());
		items[3] = getEe021mes();
		items[4] = getEe021ano();
		items[5] = getEe021parcela();
		items[6] = getEe021isentas();
		items[7] = getEe021vlrcontabil();
		items[8] = getEe021bcicms();
		items[9] = getEe021outras();
		items[10] = getEe021ipi();
		items[11] = getEe021fator();
		items[12] = getEe021icms();
		items[13] = getEe021icmsmes();
		// Custom values go to 14 + i, so with two custom fields they land at 14 and 15. The array
		// length, taken from ormGetPropriedades, covers them only when custom fields exist.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for(int i = 0; i < customFields.length; i++){
				items[14 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return items;
	}

	public String getCampoId() {
		return "ee021id";
	}

	public Long getValorId(){ 
		return ee021id; 
	}

	public void ormSetValorId(Long valorId) { 
		this.ee021id = valorId; 
	}

	public String ormGetCampoVersao() {
		return "ee021versao";
	}
	
	public void ormSetValorVersao(int versao){ 
		setEe021versao(versao); 
	}

	public int ormGetValorVersao() { 
		return ee021versao; 
	}

	/**
	 * Uses the grouped array from criaPropriedadesAgrupadas whenever custom fields are registered,
	 * so its length can exceed the fourteen fixed entries.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName() { 
		return "ee_sequence"; 
	}

	/**
	 * The id column is at offset 0, so each index maps to itself.
	 */
	public int ormGetIndexId(int indice) {
		return 0 + indice;
	}

	/**
	 * Declares the one relationship: ee021ordem on this record matches ee02id on Ee02, and setEe02
	 * receives the result. A failed reflection lookup becomes a RuntimeException. The returned
	 * list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamento = new ArrayList<Relacionamento>(1);
		try{
			Relacionamento join;
			
			join = new Relacionamento();
			join.setJoinName("ee02");
			join.setEntidadeDoParametro(new Ee02());
			join.setColunaObjeto("ee021ordem");
			join.setColunaParametro("ee02id");
			join.setMetodo(this.getClass().getMethod("setEe02", Ee02Base.class));
			relacionamento.add(join);
			
			return Collections.unmodifiableList(relacionamento);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null, not an empty list, so this record declares no cascade collections.
		return null;
	}

	/**
	 * Matches names ignoring case, so "EE02" finds the ee02 join. Returns null when nothing
	 * matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacao : joins) {
			if (relacao.getJoinName().equalsIgnoreCase(nomeJoin))
				return relacao;
		}
		return null;
	}

	/**
	 * Returns a new list on each call, holding only the joins flagged as cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for (Relacionamento relacao : joins) {
			if(relacao.isCascadeJoin()){
				retorno.add(relacao);
			}
		}
		return retorno;
	}

	public void validar() throws ValidacaoCadastroException {
	}
	
	/**
	 * Equality uses the business key (ee02's id, month and year), never ee021id or the amounts.
	 * Two rows with ee02 id 10, mes 3 and ano 2020 are equal even when their own ids differ.
	 */
	public boolean equals(Object object) {
		if(isLazy()){
			loadLazy();
		}
		
		if (this == object) {
			return true;
		}
		if (null == object) {
			return false;
		}
		if (getClass() != object.getClass()) {
			return false;
		}
		// The other record is read through its getters, so a lazy other is loaded before
		// comparison, while this one was loaded above.
		final Ee021 other = (Ee021) object;
		if (ee02 == null) {
			if (other.getEe02() != null) {
				return false;
			}
		} else if (other.getEe02() == null) {
			return false;
		} else if (ee02.getValorId() == null) {
			if (other.getEe02().getValorId() != null) {
				return false;
			}
		} else if (!ee02.getValorId().equals(other.getEe02().getValorId())) {
			return false;
		}
		if (ee021mes == null) {
			if (other.getEe021mes() != null) {
				return false;
			}
		} else if (!ee021mes.equals(other.getEe021mes())) {
			return false;
		}
		if (ee021ano == null) {
			if (other.getEe021ano() != null) {
				return false;
			}
		} else if (!ee021ano.equals(other.getEe021ano())) {
			return false;
		}
		return true;
	}

	/**
	 * Concatenates the same three values compared in equals, with nulls as empty text. For
	 * example, ee02 id 10, mes 3 and ano 2020 give "1032020", so equal records always share a
	 * hash.
	 */
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		sb.append((ee02 == null || ee02.getValorId() == null ? "" : ee02.getValorId()));
		sb.append((ee021mes == null ? "" : ee021mes));
		sb.append((ee021ano == null ? "" : ee021ano));
		return sb.toString().hashCode();
	}

	/**
	 * Walks only the fixed propriedades, so custom field values are not printed. Output reads like
	 * "ee021id=7;ee021versao=1;ee021ordem=10;...", where ee021ordem shows ee02's id.
	 */
	public String toString() {
		if(isLazy()){
			loadLazy();
		}
		int j = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : this.propriedades) {
			if (j != 0)
				sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[j++]);
		}
		return sb.toString();
	}
}
