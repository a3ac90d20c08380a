/*
 * Abstract persistent record that maps fourteen columns to fields and loads itself lazily. An
 * instance built with lazy set to true starts with only its id; the first getter, setter, equals,
 * hashCode or toString call fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. The ORM reads rows with ormQueryCreate and writes them with ormGetValores, both
 * in the column order of the propriedades array, with custom fields placed after the fixed
 * columns. Setters report changes only once the record has an id, and one relationship links the
 * ab11empresa column to Aa65 by aa65id.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab11;

public abstract class Ab11Base extends EntidadeMultitec {

	/**
	 * Array position is the column's slot everywhere: ormQueryCreate reads index + position,
	 * ormGetValores fills fields[position], setters report position + 1, and toString walks it in
	 * this order, so reordering entries breaks all four.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab11id", java.sql.Types.BIGINT),
		new PropriedadeVO("ab11versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ab11empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("ab11codigo", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab11ocorrencia", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab11fundlegal", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab11tipoicms", java.sql.Types.INTEGER),
		new PropriedadeVO("ab11gia25", java.sql.Types.INTEGER),
		new PropriedadeVO("ab11gia26", java.sql.Types.INTEGER),
		new PropriedadeVO("ab11gia27", java.sql.Types.INTEGER),
		new PropriedadeVO("ab11gia28", java.sql.Types.INTEGER),
		new PropriedadeVO("ab11di", java.sql.Types.DATE),
		new PropriedadeVO("ab11du", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab11nv", java.sql.Types.INTEGER)	};

	/**
	 * Built on the first call of any relationship lookup and reused afterwards.
	 */
	private List<Relacionamento> joins; 

	protected Long ab11id;
	protected Integer ab11versao;
	/**
	 * Persisted in the ab11empresa column as the Aa65 id; rows read by ormQueryCreate set it to a
	 * lazy Aa65 holding only that id.
	 */
	protected Aa65 aa65;
	protected String ab11codigo;
	protected String ab11ocorrencia;
	protected String ab11fundlegal;
	protected Integer ab11tipoicms;
	protected Integer ab11gia25;
	protected Integer ab11gia26;
	protected Integer ab11gia27;
	protected Integer ab11gia28;
	protected Date ab11di;
	protected String ab11du;
	protected Integer ab11nv;

	/**
	 * The version starts at 1, and the id is stored without triggering a lazy load.
	 */
	public Ab11Base(Long v,boolean lazy) {
		super(lazy);
		ab11id = v;
		ab11versao = 1;
	}

	public Long getAb11id() {
		return ab11id;
	}

	/**
	 * Unlike the other setters, this neither loads the lazy row nor reports a change.
	 */
	public void setAb11id(Long v) {
		ab11id = v;
	}

	public Integer getAb11versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11versao;
	}

	public void setAb11versao(Integer v) {
		if (isLazy()) {
			loadLazy();
		}
		// A record with a null id is treated as new and records no change; otherwise a differing
		// value reports 2, which is ab11versao's array position 1 plus one.
		if (getValorId() != null && !isEquals(ab11versao, v)) {
			informeAlteracao(2);
		}
		ab11versao = v;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * The parameter type is Aa65Base to match the reflective lookup in criaRelacionamentos, but
	 * the value is cast to Aa65, so any other Aa65Base subclass fails with ClassCastException.
	 */
	public void setAa65(Aa65Base v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(aa65, v)) {
			informeAlteracao(3);
		}
		aa65 = (Aa65) v;
	}

	public String getAb11codigo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11codigo;
	}

	public void setAb11codigo(String v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11codigo, v)) {
			informeAlteracao(4);
		}
		ab11codigo = v;
	}

	public String getAb11ocorrencia() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11ocorrencia;
	}

	public void setAb11ocorrencia(String v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11ocorrencia, v)) {
			informeAlteracao(5);
		}
		ab11ocorrencia = v;
	}

	public String getAb11fundlegal() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11fundlegal;
	}

	public void setAb11fundlegal(String v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11fundlegal, v)) {
			informeAlteracao(6);
		}
		ab11fundlegal = v;
	}

	public Integer getAb11tipoicms() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11tipoicms;
	}

	public void setAb11tipoicms(Integer v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11tipoicms, v)) {
			informeAlteracao(7);
		}
		ab11tipoicms = v;
	}

	public Integer getAb11gia25() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11gia25;
	}

	public void setAb11gia25(Integer v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11gia25, v)) {
			informeAlteracao(8);
		}
		ab11gia25 = v;
	}

	public Integer getAb11gia26() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11gia26;
	}

	public void setAb11gia26(Integer v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11gia26, v)) {
			informeAlteracao(9);
		}
		ab11gia26 = v;
	}

	public Integer getAb11gia27() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11gia27;
	}

	public void setAb11gia27(Integer v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11gia27, v)) {
			informeAlteracao(10);
		}
		ab11gia27 = v;
	}

	public Integer getAb11gia28() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11gia28;
	}

	public void setAb11gia28(Integer v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11gia28, v)) {
			informeAlteracao(11);
		}
		ab11gia28 = v;
	}

	public Date getAb11di() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11di;
	}

	public void setAb11di(Date v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11di, v)) {
			informeAlteracao(12);
		}
		ab11di = v;
	}

	public String getAb11du() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11du;
	}

	public void setAb11du(String v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11du, v)) {
			informeAlteracao(13);
		}
		ab11du = v;
	}

	public Integer getAb11nv() {
		if (isLazy()) {
			loadLazy();
		}
		return ab11nv;
	}

	public void setAb11nv(Integer v) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab11nv, v)) {
			informeAlteracao(14);
		}
		ab11nv = v;
	}

	@Override
	public void ormQueryCreate(IResultSetControl queryResult,int index) throws Exception {
		// Offsets are relative to index so the same row can carry this record after other columns,
		// for example in a joined query.
		ab11id = queryResult.getLong(index + 0);
		ab11versao = queryResult.getInteger(index + 1);
		aa65 = new Aa65(queryResult.getLong(index + 2),true);
		ab11codigo = queryResult.getString(index + 3);
		ab11ocorrencia = queryResult.getString(index + 4);
		ab11fundlegal = queryResult.getString(index + 5);
		ab11tipoicms = queryResult.getInteger(index + 6);
		ab11gia25 = queryResult.getInteger(index + 7);
		ab11gia26 = queryResult.getInteger(index + 8);
		ab11gia27 = queryResult.getInteger(index + 9);
		ab11gia28 = queryResult.getInteger(index + 10);
		ab11di = queryResult.getDate(index + 11);
		ab11du = queryResult.getString(index + 12);
		ab11nv = queryResult.getInteger(index + 13);

		PropriedadeCustom[] propriedadesCustomizadas = getCustomFields(this.getClass());
		if (propriedadesCustomizadas != null) {
			for (int i = 0; i < propriedadesCustomizadas.length; i++) {
				// Custom field i is read right after the fourteen fixed columns: with index 0 and
				// two custom fields, columns 14 and 15 are read.
				Object value = queryResult.getObject(index + 13 + (1 + i), MultiSQLType.NO_TYPED );
				setCustomFieldValue(propriedadesCustomizadas[i].getNome(), value, false);
			}
		}
	}
	/**
	 * Lookup is by this class and getValorId, so the id must be set before any lazy access.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec objetoLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			// This throw happens inside the try, so it reaches callers wrapped in the generic load
			// error below.
			if (objetoLazy == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			this.ormDuplicarLazy(objetoLazy);
			// Cleared only after copying succeeds, so a failed load leaves the object lazy and the
			// next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy." , e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec objeto) {
		Ab11 objetoNovo = (Ab11) objeto;
		ab11id = objetoNovo.ab11id;
		ab11versao = objetoNovo.ab11versao;
		aa65 = objetoNovo.aa65;
		ab11codigo = objetoNovo.ab11codigo;
		ab11ocorrencia = objetoNovo.ab11ocorrencia;
		ab11fundlegal = objetoNovo.ab11fundlegal;
		ab11tipoicms = objetoNovo.ab11tipoicms;
		ab11gia25 = objetoNovo.ab11gia25;
		ab11gia26 = objetoNovo.ab11gia26;
		ab11gia27 = objetoNovo.ab11gia27;
		ab11gia28 = objetoNovo.ab11gia28;
		ab11di = objetoNovo.ab11di;
		ab11du = objetoNovo.ab11du;
		ab11nv = objetoNovo.ab11nv;

		PropriedadeCustom[] propriedades = getCustomFields(this.getClass());

		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				setCustomFieldValue(propriedades[i].getNome(), objetoNovo.getCustomFieldValue(propriedades[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the array has room for custom fields when they exist;
		// reading through the getters forces a lazy load first.
		Object [] fields = new Object[ormGetPropriedades().length];
		fields[0] = getAb11id();
		fields[1] = getAb11versao();
		// Only the related record's id is written, matching the BIGINT ab11empresa column.
		fields[2] = getAa65() == null ? null : getAa65().getValorId();
		fields[3] = getAb11codigo();
		fields[4] = getAb11ocorrencia();
		fields[5] = getAb11fundlegal();
		fields[6] = getAb11tipoicms();
		fields[7] = getAb11gia25();
		fields[8] = getAb11gia26();
		fields[9] = getAb11gia27();
		fields[10] = getAb11gia28();
		// Converted to java.sql.Date to match the DATE type declared for ab11di.
		fields[11] = getAb11di()==null?null:new java.sql.Date(getAb11di().getTime());
		fields[12] = getAb11du();
		fields[13] = getAb11nv();
		PropriedadeCustom[] propriedades = getCustomFields(this.getClass());
		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				// Slot 14 + i mirrors the read offset index + 14 + i in ormQueryCreate.
				fields[14 + i] = getCustomFieldValue(propriedades[i].getNome());
			}
		}
		return fields;
	}

	@Override 
	public String getCampoId() {
		return "ab11id";
	}

	@Override 
	public Long getValorId()  {
		return ab11id;
	}

	@Override
	public void ormSetValorId(Long v) {
		ab11id = v;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab11versao";
	}

	@Override
	public void ormSetValorVersao(int v) {
		// Goes through the setter, so on a persisted record a version change is reported with
		// informeAlteracao(2).
		setAb11versao(v);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without a lazy load and unboxes it, so a null ab11versao would
		// throw NullPointerException.
		return ab11versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, criaPropriedadesAgrupadas builds the combined list; otherwise the
		// fixed array is returned.
		if (super.getCustomFields(this.getClass()) != null) return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int posicao) {
		// The id occupies the first column, so the position is returned with no offset.
		return 0 + posicao;
	}

	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento join;
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ab11empresa");
			join.setColunaParametro("aa65id");
			// The setter is found by reflection with an Aa65Base parameter; changing that
			// signature makes getMethod throw, which surfaces as the RuntimeException below.
			join.setMetodo(this.getClass().getMethod("setAa65", new Class<?>[]{Aa65Base.class}));
			lista.add(join);
			// Returned unmodifiable so the cached joins list cannot be altered by callers.
			return Collections.unmodifiableList(lista);
		}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null) joins = criaRelacionamentos();
		return (joins);
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Callers receive null, not an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		if (joins == null) joins = criaRelacionamentos();
		for(Relacionamento relacionamento : joins){
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null) joins = criaRelacionamentos();
		// A new list is built on each call; currently it holds the aa65 join only if that join is
		// flagged as cascade.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for(Relacionamento relacionamento : joins){
			if (relacionamento.isCascadeJoin()) cascades.add(relacionamento);
		}
		return cascades;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {	
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		Ab11 beanNovo = (Ab11) obj;

		// The other object is read through its getters, so it also loads lazily; this object's
		// fields are read directly after its own load.
		if (this.aa65 == null) {
			if (beanNovo.getAa65() != null)
				return false;
		}else {
			if (beanNovo.getAa65() == null) {
				return false;
			}else {
				if (this.aa65.getValorId() == null) {
					if (beanNovo.getAa65().getValorId() != null)
						return false;
				} else if (!this.aa65.getValorId().equals(beanNovo.getAa65().getValorId()))
					return false;
			}
		}
		if (this.ab11codigo == null) {
			if (beanNovo.getAb11codigo() != null)
				return false;
		} else if (!this.ab11codigo.equals(beanNovo.getAb11codigo()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hash is built from the same two values as equals, keeping the two consistent.
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer hashCodeAuxiliar = new StringBuffer("");
		// Values are concatenated as text: aa65 id 5 with code "10" and id 51 with code "0" both
		// give "510", a collision that equals still tells apart.
		hashCodeAuxiliar.append((this.aa65 != null && this.aa65.getValorId() != null) ? this.aa65.getValorId() : "");
		hashCodeAuxiliar.append(this.ab11codigo == null ? "" : this.ab11codigo);
		return (hashCodeAuxiliar.toString().hashCode());
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks the fixed array only, so custom fields are left out, giving output such as
		// "ab11id=7;ab11versao=1;...".
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				builder.append(";");
			}
			builder.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}		
		return builder.toString();

	}
}
