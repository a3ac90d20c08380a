/*
 * Maps one database row to an entity with eleven fixed columns plus optional custom fields, and
 * can defer loading the row until its data is first touched. Getters, setters, equals, hashCode
 * and toString call loadLazy while the object is lazy; it fetches the full record by id through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report a change only once the
 * id is set. ormQueryCreate reads columns by offset, and ormGetValores writes them back in the
 * same order, with custom fields after the fixed ones. The single relationship, to Aa65 through
 * db21empresa, is built once and cached in joins.
 */
package sam.vo.scn.base;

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
import sam.vo.scn.Db21;

public abstract class Db21Base extends EntidadeMultitec {

	/**
	 * The order of this array is the column order used by the offsets in ormQueryCreate, the
	 * indexes in ormGetValores and the name/value pairing in toString, so all four must change
	 * together.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("db21id",Types.BIGINT),
		new PropriedadeVO("db21versao",Types.INTEGER),
		new PropriedadeVO("db21empresa",Types.BIGINT),
		new PropriedadeVO("db21codigo",Types.VARCHAR),
		new PropriedadeVO("db21descr",Types.VARCHAR),
		new PropriedadeVO("db21disponivel",Types.INTEGER),
		new PropriedadeVO("db21corr",Types.INTEGER),
		new PropriedadeVO("db21corg",Types.INTEGER),
		new PropriedadeVO("db21corb",Types.INTEGER),
		new PropriedadeVO("db21du",Types.VARCHAR),
		new PropriedadeVO("db21nv",Types.INTEGER),
	};

	protected Long db21id;
	protected Integer db21versao;
	/**
	 * Holds the db21empresa column as an Aa65 object; only its id is stored or compared.
	 */
	protected Aa65 aa65;
	protected String db21codigo;
	protected String db21descr;
	protected Integer db21disponivel;
	protected Integer db21corr;
	protected Integer db21corg;
	protected Integer db21corb;
	protected String db21du;
	protected Integer db21nv;

	/**
	 * A new instance starts at version 1; with lazy true, the first access to any field other than
	 * the id loads the record.
	 */
	public Db21Base(Long id, boolean lazy) {
		super(lazy);
		db21id = id;
		this.db21versao = 1;
	}

	public Long getDb21id(){
		return db21id;
	}

	public void setDb21id(Long db21id){
		this.db21id = db21id;
	}
	public Integer getDb21versao(){
		if(isLazy())
			loadLazy();
		return db21versao;
	}

	public void setDb21versao(Integer db21versao){
		if(isLazy())
			loadLazy();
		// The number passed is the property's position in propriedades counted from one, so 2 is
		// db21versao; records with no id yet report nothing.
		if(getValorId() != null && !isEquals(this.db21versao,db21versao))
			informeAlteracao(2);
		this.db21versao = db21versao;
	}
	public Aa65 getAa65(){
		if(isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * Takes the base type but stores it cast to Aa65, so the argument must be an Aa65 instance or
	 * the cast throws ClassCastException.
	 */
	public void setAa65(Aa65Base aa65){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.aa65,aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}
	public String getDb21codigo(){
		if(isLazy())
			loadLazy();
		return db21codigo;
	}

	public void setDb21codigo(String db21codigo){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.db21codigo,db21codigo))
			informeAlteracao(4);
		this.db21codigo = db21codigo;
	}
	public String getDb21descr(){
		if(isLazy())
			loadLazy();
		return db21descr;
	}

	public void setDb21descr(String db21descr){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.db21descr,db21descr))
			informeAlteracao(5);
		this.db21descr = db21descr;
	}
	public Integer getDb21disponivel(){
		if(isLazy())
			loadLazy();
		return db21disponivel;
	}

	public void setDb21disponivel(Integer db21disponivel){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.db21disponivel,db21disponivel))
			informeAlteracao(6);
		this.db21disponivel = db21disponivel;
	}
	public Integer getDb21corr(){
		if(isLazy())
			loadLazy();
		return db21corr;
	}

	public void setDb21corr(Integer db21corr){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.db21corr,db21corr))
			informeAlteracao(7);
		this.db21corr = db21corr;
	}
	public Integer getDb21corg(){
		if(isLazy())
			loadLazy();
		return db21corg;
	}

	public void setDb21corg(Integer db21corg){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.db21corg,db21corg))
			informeAlteracao(8);
		this.db21corg = db21corg;
	}
	public Integer getDb21corb(){
		if(isLazy())
			loadLazy();
		return db21corb;
	}

	public void setDb21corb(Integer db21corb){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.db21corb,db21corb))
			informeAlteracao(9);
		this.db21corb = db21corb;
	}
	public String getDb21du(){
		if(isLazy())
			loadLazy();
		return db21du;
	}

	public void setDb21du(String db21du){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.db21du,db21du))
			informeAlteracao(10);
		this.db21du = db21du;
	}
	public Integer getDb21nv(){
		if(isLazy())
			loadLazy();
		return db21nv;
	}

	public void setDb21nv(Integer db21nv){
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.db21nv,db21nv))
			informeAlteracao(11);
		this.db21nv = db21nv;
	}
	/**
	 * Assigns the fields directly rather than through the setters, so nothing is reported as
	 * changed and no lazy load is triggered. With index 1, db21id is read from column 1, db21nv
	 * from column 11 and the first custom field from column 12.
	 */
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception{

		db21id = rs.getLong(index + 0);
		
		db21versao = rs.getInteger(index + 1);
		
		// Only the company id is read, so Aa65 is built lazy and loads itself on first use.
		aa65 = new Aa65(rs.getLong(index + 2),true);
		
		db21codigo = rs.getString(index + 3);
		
		db21descr = rs.getString(index + 4);
		
		db21disponivel = rs.getInteger(index + 5);
		
		db21corr = rs.getInteger(index + 6);
		
		db21corg = rs.getInteger(index + 7);
		
		db21corb = rs.getInteger(index + 8);
		
		db21du = rs.getString(index + 9);
		
		db21nv = rs.getInteger(index + 10);

		PropriedadeCustom[] propriedCustom = super.getCustomFields(getClass());

		if( propriedCustom != null ){

			for (int i = 0; i < propriedCustom.length ; i++) {
				
				// Custom values follow the eleven fixed columns in the order getCustomFields
				// returns them; the false flag is passed the same way in ormDuplicarLazy.
				setCustomFieldValue(propriedCustom[i].getNome(),rs.getObject(index + 11 + i, MultiSQLType.NO_TYPED),false);

			}
		}

	}
	/**
	 * Any failure, including a missing row, is rethrown as a MultitecRuntimeException, and isLazy
	 * is cleared only after a successful copy, so a failed load is retried on the next access.
	 */
	private void loadLazy(){

		try{

			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();

			EntidadeMultitec instancia = dao.getInstancia(getClass(),getValorId());

			if(instancia == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe" + " " + getClass().getSimpleName() + " " + "Id" + ": " + getValorId() +"");

			ormDuplicarLazy(instancia);
			this.isLazy = false;

		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}

	}

	public void validar() throws ValidacaoCadastroException{

	}

	/**
	 * Copies fields directly, bypassing the setters so no change is reported; custom fields are
	 * matched by name.
	 */
	public void ormDuplicarLazy(EntidadeMultitec instancia) {

		Db21 db21 = (Db21)instancia;
		this.db21id=db21.db21id;
		this.db21versao=db21.db21versao;
		this.aa65=db21.aa65;
		this.db21codigo=db21.db21codigo;
		this.db21descr=db21.db21descr;
		this.db21disponivel=db21.db21disponivel;
		this.db21corr=db21.db21corr;
		this.db21corg=db21.db21corg;
		this.db21corb=db21.db21corb;
		this.db21du=db21.db21du;
		this.db21nv=db21.db21nv;

		PropriedadeCustom[] propriedCustom = super.getCustomFields(getClass());

		if( propriedCustom != null ){
			for (int i = 0; i < propriedCustom.length; i++)
				setCustomFieldValue(propriedCustom[i].getNome(), db21.getCustomFieldValue(propriedCustom[i].getNome()) ,false);
		}
	}
	/**
	 * The array is sized from ormGetPropriedades, so it has room for the custom fields at index 11
	 * onward; the getters trigger a lazy load and the Aa65 reference is reduced to its id.
	 */
	public Object[] ormGetValores(){

		Object[] campos = new Object[ormGetPropriedades().length];

		campos[0] = getDb21id();
		campos[1] = getDb21versao();
		campos[2] = getAa65() == null?null:getAa65().getValorId();
		campos[3] = getDb21codigo();
		campos[4] = getDb21descr();
		campos[5] = getDb21disponivel();
		campos[6] = getDb21corr();
		campos[7] = getDb21corg();
		campos[8] = getDb21corb();
		campos[9] = getDb21du();
		campos[10] = getDb21nv();

		PropriedadeCustom[] propriedCustom = super.getCustomFields(getClass());

		if( propriedCustom != null ){

			for (int i = 0; i < propriedCustom.length ; i++) {

				campos[11 + i] = getCustomFieldValue(propriedCustom[i].getNome());

			}
		}
		return campos;
	}

	public String getCampoId(){
		return "db21id";
	}

	public Long getValorId(){
		return db21id;
	}

	public void ormSetValorId(Long id){
		this.db21id = id;
	}

	public String ormGetCampoVersao(){
		return "db21versao";
	}

	/**
	 * Goes through the setter, so a version that differs is reported as a change to property 2.
	 */
	public void ormSetValorVersao(int versao){
		setDb21versao(versao);
	}

	/**
	 * Unboxes db21versao, so a null version here throws NullPointerException.
	 */
	public int ormGetValorVersao(){
		return db21versao;
	}

	public PropriedadeVO[] ormGetPropriedades(){
   		// Without custom fields the fixed array is returned as is; otherwise a combined array
   		// built from it is returned.
   		if(super.getCustomFields(getClass()) == null){
   			return propriedades;
   		}
   		return criaPropriedadesAgrupadas(propriedades);
   	}
  	
  	public String ormGetSequenceName(){
		return "db_sequence";
	}

	/**
	 * The id is the first column of the table, so its index is the table's starting index
	 * unchanged.
	 */
	public int ormGetIndexId(int indiceTabela){
		int indice = 0;
		indice += indiceTabela;
		return indice;
	}
	
	private List<Relacionamento> joins;

	/**
	 * The setter is looked up by reflection with the parameter type Aa65Base, which must match
	 * setAa65's signature or the lookup fails and a RuntimeException is thrown. The result is
	 * unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rs = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento r;
		r = new Relacionamento();
			r.setJoinName("aa65");
			r.setEntidadeDoParametro(new Aa65());
			r.setColunaObjeto("db21empresa");
			r.setColunaParametro("aa65id");
			r.setMetodo(getClass().getMethod("setAa65",sam.vo.cas.base.Aa65Base.class));
			rs.add(r);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(rs);
	}

	/**
	 * Built on first call and reused afterwards; ormGetRelacionamentoByName and
	 * ormGetRelacionamentosCascade fill the same cache.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento join : joins){
			if (join.getJoinName().equalsIgnoreCase(nomeJoin)){
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		List<Relacionamento> rs = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins)
			if (r.isCascadeJoin()){
				rs.add(r);
			}
		return rs;
	}

/**
 * Equality rests on the company id and db21codigo, not on db21id: two records with company id 7
 * and code "A1" are equal even when their ids differ. This object is loaded first, and the other
 * is read through its getters so it loads too.
 */
@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();

		if (this == obj) {
			return true;
		}

		if (null == obj) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		Db21 other = (Db21) obj;
		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		}else{
			if (other.getAa65() == null){
				return false;
			}
			// Two companies that both lack an id count as equal.
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		if (db21codigo == null) {
			if (other.getDb21codigo() != null) {
				return false;
			}
		} else if (!db21codigo.equals(other.getDb21codigo())) {
			return false;
		}
		return true;
	}
	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();

		 // Uses the same two keys as equals so equal objects share a hash; company id 7 and code
		 // "A1" hash the string "7A1", and a null key contributes an empty string.
		 StringBuffer str = new StringBuffer("");
		str.append(aa65==null || aa65.getValorId() == null ? "" : aa65.getValorId());
		str.append(db21codigo==null ? "" : db21codigo);
		return str.toString().hashCode();
	}
	/**
	 * Pairs each fixed property name with its value by position, for example
	 * "db21id=5;db21versao=1;…"; custom fields are left out because only the fixed array is
	 * walked.
	 */
	public String toString(){

		if(isLazy())
			loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if(i != 0)
				sb.append(";");

			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

}
