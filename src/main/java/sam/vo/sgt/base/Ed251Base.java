/*
 * Maps a six-column database record onto a lazily loadable entity that also holds references to an
 * Ed25 and an Ab19. A record is filled in one of two ways. ormQueryCreate reads a result-set row
 * in the column order of propriedades, turning the two foreign key columns into lazy stubs.
 * Alternatively, an instance created lazy with only its id is completed on first access by
 * loadLazy and ormDuplicarLazy. Setters report changed properties to informeAlteracao, and
 * ormGetValores writes the references back as their ids. criaRelacionamentos describes how the
 * ed251apur and ed251codinf columns join to those two entities.
 */
package sam.vo.sgt.base;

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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed25;
import sam.vo.sgt.Ed251;

public abstract class Ed251Base extends EntidadeMultitec {

	/**
	 * Primary key; its getter and setter never trigger a lazy load, so the id stays readable on an
	 * unloaded stub.
	 */
	protected Long ed251id;
	protected Integer ed251versao;
	protected Ed25 ed25;
	protected Ab19 ab19;
	protected Decimal ed251valor;
	protected String ed251descr;
	
	/**
	 * With isLazy true only the id is known, and the first call to any other getter or setter
	 * loads the remaining fields from the database.
	 */
	public Ed251Base(Long ed251id, boolean isLazy) {
		super(isLazy);
		this.ed251id = ed251id;
		this.ed251versao = 1;
	}
	
	public Long getEd251id(){
		return this.ed251id;
	}
	public void setEd251id( Long ed251id ){
		this.ed251id = ed251id;
	}
	public Integer getEd251versao(){
		if(this.isLazy()) this.loadLazy();
		return this.ed251versao;
	}
	public void setEd251versao( Integer ed251versao ){
		// Loading first makes the change check compare against the stored value; the reported
		// number is the 1-based position in propriedades.
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed251versao, ed251versao))
			this.informeAlteracao(2);
		this.ed251versao = ed251versao;
	}
	public Ed25 getEd25(){
		if(this.isLazy()) this.loadLazy();
		return this.ed25;
	}
	/**
	 * The parameter type is Ed25Base so that the reflective lookup in criaRelacionamentos finds
	 * this setter; any argument that is not an Ed25 fails the cast below.
	 */
	public void setEd25(Ed25Base ed25){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed25, ed25))
			this.informeAlteracao(3);
		this.ed25 = (Ed25)ed25;
	}
	public Ab19 getAb19(){
		if(this.isLazy()) this.loadLazy();
		return this.ab19;
	}
	/**
	 * Declared with Ab19Base for the same reflective lookup, then cast to Ab19 for storage.
	 */
	public void setAb19(Ab19Base ab19){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab19, ab19))
			this.informeAlteracao(4);
		this.ab19 = (Ab19)ab19;
	}
	public Decimal getEd251valor(){
		if(this.isLazy()) this.loadLazy();
		return this.ed251valor;
	}
	public void setEd251valor( Decimal ed251valor ){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed251valor, ed251valor))
			this.informeAlteracao(5);
		this.ed251valor = ed251valor;
	}
	public String getEd251descr(){
		if(this.isLazy()) this.loadLazy();
		return this.ed251descr;
	}
	public void setEd251descr( String ed251descr ){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed251descr, ed251descr))
			this.informeAlteracao(6);
		this.ed251descr = ed251descr;
	}

	/**
	 * No checks are made here, so every record passes validation at this level.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}	
	
	@Override
	public void ormQueryCreate(IResultSetControl reader, int offset) throws Exception {
		// Columns are read by position from offset, so the query must list them in propriedades
		// order.
		this.ed251id = reader.getLong(0+offset);
		this.ed251versao = reader.getInteger(1+offset);
		// Foreign keys become lazy stubs that hold only the id; their other fields load when first
		// accessed. Columns ed251apur and ed251codinf feed ed25 and ab19.
		this.ed25 = new Ed25(reader.getLong(2+offset), true);
		this.ab19 = new Ab19(reader.getLong(3+offset), true);
		this.ed251valor = reader.getDecimal(4+offset);
		this.ed251descr = reader.getString(5+offset);
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields!=null){
			for(int i=0;i<customFields.length;i++){
				// Custom fields follow the six base columns, so custom field i is read from column
				// 6+offset+i.
				this.setCustomFieldValue(customFields[i].getNome(), reader.getObject(6+offset+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	private void loadLazy(){
		try {
			final EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			// A missing record raises MultitecRuntimeException, which the catch below wraps again
			// with a general message.
			if(instancia==null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(instancia);
			// The flag is cleared only after the copy succeeds; if copying throws, the entity
			// stays lazy and the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The loaded instance's Ed25 and Ab19 objects are shared by reference, not copied, and
		// direct field assignment reports no changes.
		final Ed251 entidadeInstanciada = (Ed251)entidade;
		this.ed251id = entidadeInstanciada.ed251id;
		this.ed251versao = entidadeInstanciada.ed251versao;
		this.ed25 = entidadeInstanciada.ed25;
		this.ab19 = entidadeInstanciada.ab19;
		this.ed251valor = entidadeInstanciada.ed251valor;
		this.ed251descr = entidadeInstanciada.ed251descr;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields!=null){
			for(int i=0;i<customFields.length;i++){
				this.setCustomFieldValue(customFields[i].getNome(), entidadeInstanciada.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades so there is room for custom field values after the six
		// base values.
		final Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEd251id();
		valores[1] = this.getEd251versao();
		// References are written as their ids, and a null reference yields a null column value.
		// The getter runs twice, but only the first call can trigger a load.
		valores[2] = (this.getEd25()==null ? null : this.getEd25().getValorId());
		valores[3] = (this.getAb19()==null ? null : this.getAb19().getValorId());
		valores[4] = this.getEd251valor();
		valores[5] = this.getEd251descr();
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields!=null){
			for(int i=0;i<customFields.length;i++){
				valores[6+i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}
	
	/**
	 * Column names and JDBC types in the order shared by ormQueryCreate, ormGetValores and
	 * toString; ed251apur and ed251codinf hold the referenced ids.
	 */
	PropriedadeVO[] propriedades = {
	 new PropriedadeVO("ed251id",Types.BIGINT),
	 new PropriedadeVO("ed251versao",Types.INTEGER),
	 new PropriedadeVO("ed251apur",Types.BIGINT),
	 new PropriedadeVO("ed251codinf",Types.BIGINT),
	 new PropriedadeVO("ed251valor",Types.DOUBLE),
	 new PropriedadeVO("ed251descr",Types.VARCHAR),
	};

	@Override
	public String getCampoId(){
		return "ed251id";
	}

	@Override
	public Long getValorId() {
		return this.ed251id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ed251id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ed251versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		this.setEd251versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.ed251versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, criaPropriedadesAgrupadas supplies the combined list;
		// otherwise the base array is returned as is.
		if(super.getCustomFields(this.getClass())!=null){
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		// Ids come from ed_sequence, the same sequence name Ed22Base returns.
		return "ed_sequence";
	}

	/**
	 * Built on first use by criaRelacionamentos and then reused for every lookup.
	 */
	private List<Relacionamento> joins;
	
	@Override
	public int ormGetIndexId(int idx){
		return 0 + idx;
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		// Each entry ties a local column to the target's id column and names the setter used to
		// attach the joined object. If a setter signature changes, getMethod throws, and that is
		// rethrown as RuntimeException.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento ed25 = new Relacionamento();
			ed25 = new Relacionamento();
			ed25.setJoinName("ed25");
			ed25.setEntidadeDoParametro(new Ed25());
			ed25.setColunaObjeto("ed251apur");
			ed25.setColunaParametro("ed25id");
			// getMethod looks up this runtime class, which finds the public setEd25(Ed25Base)
			// inherited from this base.
			ed25.setMetodo( this.getClass().getMethod("setEd25", Ed25Base.class ));
			lista.add(ed25);
			Relacionamento ab19 = new Relacionamento();
			ab19.setJoinName("ab19");
			ab19.setEntidadeDoParametro(new Ab19());
			ab19.setColunaObjeto("ed251codinf");
			ab19.setColunaParametro("ab19id");
			ab19.setMetodo( this.getClass().getMethod("setAb19", Ab19Base.class ));
			lista.add(ab19);
			// Wrapped as unmodifiable so the cached joins cannot be altered by callers.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null) joins = this.criaRelacionamentos();
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// No cascade record collections are supplied; callers receive null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if(joins==null) joins = this.criaRelacionamentos();
		for (Relacionamento join : this.joins) {
			// Join names match without regard to case, so "ED25" finds the ed25 entry.
			if( join.getJoinName().equalsIgnoreCase( name ) ){
				return join;
			}
		}
		return null; //join não encontrado
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null) joins = this.criaRelacionamentos();
		// A new list is built on every call, holding only the joins whose isCascadeJoin is true.
		final List<Relacionamento> cascatas = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			if( join.isCascadeJoin() ){
				cascatas.add(join);
			}
		}
		return cascatas;
	}

	@Override
	public boolean equals(final Object o){
		// Comparing or hashing a lazy stub loads the full record from the database first.
		if(this.isLazy()) this.loadLazy();
		if (this == o) return true;
		if (null == o) return false;
		if (this.getClass() != o.getClass()) return false;
		return false;
	}
	
	@Override
	public int hashCode() {
		if(this.isLazy()) this.loadLazy();
		return super.hashCode();
	}

	@Override
	public String toString(){
		if(this.isLazy()) this.loadLazy();
		final StringBuilder builder = new StringBuilder();
		final Object[] valores = this.ormGetValores();
		int i = 0;
		// Only the base propriedades are walked, so custom field values are left out; ed251apur
		// shows the referenced Ed25 id rather than the object.
		for (PropriedadeVO p : propriedades) {
			if(i!=0) builder.append(";");
			builder.append(p.getNome()).append("=").append(valores[i]); i++;
		}
		return builder.toString();
	}
}
