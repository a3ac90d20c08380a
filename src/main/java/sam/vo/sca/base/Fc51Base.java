/*
 * Maps one table row with ten fixed columns, plus any custom fields registered for the class, onto
 * typed fields that the ORM layer reads and writes by position. A row arrives through
 * ormQueryCreate. An instance built lazily with only its id instead loads the full record through
 * loadLazy, which fetches it with EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Once
 * an id exists, setters report changed properties through informeAlteracao. The two foreign keys
 * are described as joins that are built once and cached. Equality and hashing depend only on the
 * company reference's id and the code.
 */
package sam.vo.sca.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab93;
import sam.vo.cgs.base.Ab93Base;
import sam.vo.sca.Fc51;

public abstract class Fc51Base extends EntidadeMultitec {
	/**
	 * Cache filled on first use by any of the three relationship lookups, then reused for the life
	 * of the instance.
	 */
	private List<Relacionamento> joins;
	/**
	 * Column order is shared by ormQueryCreate, ormGetValores, ormGetIndexId and toString, so
	 * index i means the same column in each. For example, index 5 is fc51eve, carried as the id of
	 * ab93. Setters report position plus one, so fc51codigo at index 3 reports 4.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
	   new PropriedadeVO("fc51id", Types.BIGINT),
	   new PropriedadeVO("fc51versao", Types.INTEGER),
	   new PropriedadeVO("fc51empresa", Types.BIGINT),
	   new PropriedadeVO("fc51codigo", Types.VARCHAR),
	   new PropriedadeVO("fc51descr", Types.VARCHAR),
	   new PropriedadeVO("fc51eve", Types.BIGINT),
	   new PropriedadeVO("fc51valor", Types.DOUBLE),
	   new PropriedadeVO("fc51unico", Types.INTEGER),
	   new PropriedadeVO("fc51du", Types.VARCHAR),
	   new PropriedadeVO("fc51nv", Types.INTEGER)
	};
	protected Long fc51id;
	protected Integer fc51versao;
	/**
	 * Filled from the fc51empresa column, as the join in criaRelacionamentos declares.
	 */
	protected Aa65 aa65;
	protected String fc51codigo;
	protected String fc51descr;
	protected Ab93 ab93;
	/**
	 * Declared DOUBLE in propriedades but read with getDecimal and held as Decimal.
	 */
	protected Decimal fc51valor;
	protected Integer fc51unico;
	protected String fc51du;
	protected Integer fc51nv;

	
	/**
	 * Sets the version to 1 and passes the lazy flag to the superclass. A lazy instance fills its
	 * other fields on first access to almost any accessor.
	 */
	public Fc51Base(Long fc51id, boolean lazy) {
		 super(lazy);
		 this.fc51id = fc51id;
		 this.fc51versao = 1;
	}
	
	public Long getFc51id() {
		 return fc51id;
	}
	
	public void setFc51id(Long fc51id) {
		 this.fc51id = fc51id;
	}
	
	public Integer getFc51versao() {
		 if(isLazy())
		 	loadLazy();
		 return fc51versao;
	}
	
	/**
	 * Loads first so the comparison sees the stored value. The change is reported only when an id
	 * is set, so edits to an unsaved instance are not reported.
	 */
	public void setFc51versao(Integer fc51versao) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.fc51versao, fc51versao))
		 		informeAlteracao(2);
		 this.fc51versao = fc51versao;
	}
	
	public Aa65 getAa65() {
		 if(isLazy())
		 	loadLazy();
		 return aa65;
	}
	
	/**
	 * The parameter is the base type so the reflective lookup in criaRelacionamentos finds the
	 * method with Aa65Base.class. The value is then cast to Aa65.
	 */
	public void setAa65(Aa65Base aa65) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.aa65, aa65))
		 		informeAlteracao(3);
		 this.aa65 = (Aa65) aa65;
	}
	
	public String getFc51codigo() {
		 if(isLazy())
		 	loadLazy();
		 return fc51codigo;
	}
	
	public void setFc51codigo(String fc51codigo) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.fc51codigo, fc51codigo))
		 		informeAlteracao(4);
		 this.fc51codigo = fc51codigo;
	}
	
	public String getFc51descr() {
		 if(isLazy())
		 	loadLazy();
		 return fc51descr;
	}
	
	public void setFc51descr(String fc51descr) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.fc51descr, fc51descr))
		 		informeAlteracao(5);
		 this.fc51descr = fc51descr;
	}
	
	public Ab93 getAb93() {
		 if(isLazy())
		 	loadLazy();
		 return ab93;
	}
	
	public void setAb93(Ab93Base ab93) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.ab93, ab93))
		 		informeAlteracao(6);
		 this.ab93 = (Ab93) ab93;
	}
	
	public Decimal getFc51valor() {
		 if(isLazy())
		 	loadLazy();
		 return fc51valor;
	}
	
	public void setFc51valor(Decimal fc51valor) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.fc51valor, fc51valor))
		 		informeAlteracao(7);
		 this.fc51valor = fc51valor;
	}
	
	public Integer getFc51unico() {
		 if(isLazy())
		 	loadLazy();
		 return fc51unico;
	}
	
	public void setFc51unico(Integer fc51unico) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.fc51unico, fc51unico))
		 		informeAlteracao(8);
		 this.fc51unico = fc51unico;
	}
	
	public String getFc51du() {
		 if(isLazy())
		 	loadLazy();
		 return fc51du;
	}
	
	public void setFc51du(String fc51du) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.fc51du, fc51du))
		 		informeAlteracao(9);
		 this.fc51du = fc51du;
	}
	
	public Integer getFc51nv() {
		 if(isLazy())
		 	loadLazy();
		 return fc51nv;
	}
	
	public void setFc51nv(Integer fc51nv) {
		 if(isLazy())
		 	loadLazy();
		 if (getValorId() != null && !isEquals(this.fc51nv, fc51nv))
		 		informeAlteracao(10);
		 this.fc51nv = fc51nv;
	}
	
	/**
	 * Reads each column at its position plus indexOffSet. With an offset of 3, fc51codigo comes
	 * from column 6, and the first custom field comes from column 13.
	 */
	public void ormQueryCreate(IResultSetControl control, int indexOffSet) throws Exception {		
		 fc51id = control.getLong(0+indexOffSet);
		 fc51versao = control.getInteger(1+indexOffSet);
		 		 // Unlike ab93, this reference is always created as a lazy stub, even when the
		 		 // column holds null.
		 		 aa65 = new Aa65(control.getLong(2+indexOffSet), true);
		 		fc51codigo = control.getString(3+indexOffSet);
		 fc51descr = control.getString(4+indexOffSet);
		 		 ab93 = (null==control.getLong(5+indexOffSet))? null: 
		 			new Ab93(control.getLong(5+indexOffSet), true);
		 fc51valor = control.getDecimal(6+indexOffSet);
		 fc51unico = control.getInteger(7+indexOffSet);
		 fc51du = control.getString(8+indexOffSet);
		 fc51nv = control.getInteger(9+indexOffSet);

		// Custom values follow the ten fixed columns in the order getCustomFields returns them,
		// and are stored untyped.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null){
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), control.getObject(10+indexOffSet+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * Every failure, including a record that is not found, leaves as a MultitecRuntimeException
	 * with the generic message, because the not-found exception is caught and wrapped again.
	 * isLazy is cleared only after the copy succeeds.
	 */
	private void loadLazy() {
		try{
			EntidadeMultitec entidadeMultitec = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(entidadeMultitec==null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(entidadeMultitec);
				this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * The argument must be an Fc51. Related entities are copied by reference, so both instances
	 * share the same Aa65 and Ab93 objects.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidadeLazy){
		 Fc51 fc51 = (Fc51) entidadeLazy;
		 fc51id = fc51.fc51id;
		 fc51versao = fc51.fc51versao;
		 aa65 = fc51.aa65;
		 fc51codigo = fc51.fc51codigo;
		 fc51descr = fc51.fc51descr;
		 ab93 = fc51.ab93;
		 fc51valor = fc51.fc51valor;
		 fc51unico = fc51.fc51unico;
		 fc51du = fc51.fc51du;
		 fc51nv = fc51.fc51nv;

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null){
			for (int i = 0; i < customs.length; i++) {
			 	setCustomFieldValue(customs[i].getNome(), fc51.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	/**
	 * The array length comes from ormGetPropriedades, so custom fields get slots from 10 onward.
	 * Related entities are reduced to their ids.
	 */
	public Object[] ormGetValores(){
		 Object[] a = new Object[this.ormGetPropriedades().length];
		 a[0] = this.getFc51id();
		 a[1] = this.getFc51versao();
		 a[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		 a[3] = this.getFc51codigo();
		 a[4] = this.getFc51descr();
		 a[5] = this.getAb93() == null ? null : this.getAb93().getValorId();
		 a[6] = this.getFc51valor();
		 a[7] = this.getFc51unico();
		 a[8] = this.getFc51du();
		 a[9] = this.getFc51nv();

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null){
			for (int i = 0; i < customs.length; i++) {
			 	a[10+i] = getCustomFieldValue(customs[i].getNome());
			}
		}	return a;
	}
	
	public String getCampoId(){
		 return "fc51id";
	}
	
	public Long getValorId(){
		 return fc51id;
	}
	
	public void ormSetValorId(Long fc51id){
		 this.fc51id = fc51id;
	}
	
	public String ormGetCampoVersao(){
		 return "fc51versao";
	}
	
	/**
	 * Goes through the setter, so a version change on a saved record is reported like any other
	 * edit.
	 */
	public void ormSetValorVersao(int versao){
		 this.setFc51versao(versao);
	}
	
	/**
	 * Reads the field directly and does not trigger lazy loading.
	 */
	public int ormGetValorVersao(){
		 return this.fc51versao;
	}
	
	/**
	 * When custom fields are registered, returns the grouped array from criaPropriedadesAgrupadas
	 * instead of the fixed ten.
	 */
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs!=null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	public String ormGetSequenceName(){
		 return "fc_sequence";
	}
	
	/**
	 * The id sits at position 0 of whatever window the offset starts.
	 */
	public int ormGetIndexId(int offset){
		 return 0+offset;
	}
	
	/**
	 * Each join links a column of this table to the id column of the other entity and names the
	 * setter to call. A failed reflective lookup is wrapped in a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		 List<Relacionamento> entidades = new ArrayList<Relacionamento>(2);
		 try {
		 Relacionamento relacionamento = new Relacionamento();
		 		relacionamento = new Relacionamento();
		relacionamento.setJoinName("aa65");
		relacionamento.setEntidadeDoParametro( new Aa65());
		relacionamento.setColunaObjeto("fc51empresa");
		relacionamento.setColunaParametro("aa65id");
		relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
		entidades.add(relacionamento);
			 		relacionamento = new Relacionamento();
		relacionamento.setJoinName("ab93");
		relacionamento.setEntidadeDoParametro( new Ab93());
		relacionamento.setColunaObjeto("fc51eve");
		relacionamento.setColunaParametro("ab93id");
		relacionamento.setMetodo(this.getClass().getMethod("setAb93", Ab93Base.class));
		entidades.add(relacionamento);
		 return Collections.unmodifiableList(entidades);
		 } catch (Exception e) {
		 throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		 }
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		 if (joins == null)
			joins = criaRelacionamentos();
		 return joins;
	}
	
	public List<Collection> ormGetRegistrosCascade() {
		 return null;
	}
	
	/**
	 * Matches names ignoring case and returns null when no join matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin)  throws Exception {
		 if (joins == null)
		 	joins = criaRelacionamentos();
		
		 for (Relacionamento relacionamento : joins) {
		 	if (relacionamento.getJoinName().equalsIgnoreCase(nomeJoin)){
		 				return relacionamento;
		 	}
		 }
		 return null;
	}
	
	/**
	 * Returns a new modifiable list on each call, holding only the joins flagged as cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		 if (joins == null)
		 	joins = criaRelacionamentos();
		 List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
		 for (Relacionamento relacionamento : joins) {
		 	if (relacionamento.isCascadeJoin())
		 		relacionamentos.add(relacionamento);
		 }
		 return relacionamentos;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {}
	
	/**
	 * Only the company's id and the code are compared. The other object's values are read through
	 * getters, so it is loaded too if lazy. Two company references that both have a null id count
	 * as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
		if(this == obj)
			return true;
		if(null == obj)
			return false;
		if(getClass()!=obj.getClass())
			return false;
		final Fc51 fc51 = (Fc51) obj;
		if(this.aa65==null){
			if(fc51.getAa65()!=null)
				return false;
		}else if(fc51.getAa65()==null)
			return false;
		else if(this.aa65.getValorId()==null){
			if(fc51.getAa65().getValorId()!=null)
				return false;
		}else if(!this.aa65.getValorId().equals(fc51.getAa65().getValorId()))
			return false;

		 if(this.fc51codigo==null){
		 	if(fc51.getFc51codigo()!=null)
		 		return false;
		 }else if(!this.fc51codigo.equals(fc51.getFc51codigo()))
		 	return false;

		return true;
	}
	
	/**
	 * Hashes the company id followed by the code, the same fields equals uses. For example, id 7
	 * with code "A1" hashes the string "7A1".
	 */
	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
		final StringBuffer str = new StringBuffer("");
		str.append(this.aa65==null || this.aa65.getValorId()==null?"": this.aa65.getValorId());
		str.append(this.fc51codigo==null? "": fc51codigo);
		return str.toString().hashCode();
	}
	
	/**
	 * Walks only the fixed propriedades, so custom values are left out, giving output such as
	 * "fc51id=1;fc51versao=2;...".
	 */
	@Override
	public String toString() {
		if(isLazy())
			loadLazy();
		int index = 0;
		final StringBuilder valores = new StringBuilder();
		final Object[] objetos = this.ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if(index!=0)
				valores.append(";");
			valores.append(prop.getNome()).append("=").append(objetos[index]);
			index++;
		}
		return valores.toString();
	}
}
