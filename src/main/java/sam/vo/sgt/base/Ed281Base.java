/*
 * Maps one table row to an entity object for the EntidadeMultitec ORM layer. The propriedades
 * array lists ten columns in a fixed order, and ormQueryCreate, ormGetValores and toString all
 * address values by that same position, with custom fields appended after index 9. An instance may
 * start lazy, holding only its id. Each property getter and setter other than the id's first calls
 * loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Two foreign-key columns are exposed as related objects and described to the ORM
 * by the Relacionamento list built in criaRelacionamentos.
 */
package sam.vo.sgt.base;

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
import sam.vo.sgt.Ed28;
import sam.vo.sgt.Ed281;

public abstract class Ed281Base extends EntidadeMultitec {

	/**
	 * Every new instance starts at version 1. When isLazy is true, only the id is meaningful until
	 * the first lazy load overwrites all fields, including the version.
	 */
	public Ed281Base(Long ed281id, boolean isLazy) {
		super(isLazy);
		this.ed281id = ed281id;
		this.ed281versao = 1;
	}

	/**
	 * Column order here fixes the array positions used by ormQueryCreate, ormGetValores and
	 * toString. ed281apur and ed281codajuste back the ed28 and ab19 relations. Inserting or
	 * reordering an entry means shifting every hard-coded index, including the change numbers in
	 * the setters, which are each column's position plus one.
	 */
	PropriedadeVO[] propriedades = {

		new PropriedadeVO("ed281id", java.sql.Types.BIGINT),
		new PropriedadeVO("ed281versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ed281apur", java.sql.Types.BIGINT),
		new PropriedadeVO("ed281codajuste", java.sql.Types.BIGINT),
		new PropriedadeVO("ed281descr", java.sql.Types.VARCHAR),
		new PropriedadeVO("ed281valor", java.sql.Types.DOUBLE),
		new PropriedadeVO("ed281numda", java.sql.Types.VARCHAR),
		new PropriedadeVO("ed281numproc", java.sql.Types.VARCHAR),
		new PropriedadeVO("ed281proc", java.sql.Types.INTEGER),
		new PropriedadeVO("ed281descrproc", java.sql.Types.VARCHAR)
	};

	protected Long ed281id;
	/**
	 * Reads the id without lazy loading, because a lazy stub already holds it and loadLazy needs
	 * it to find the row.
	 */
	public Long getEd281id() {
		return this.ed281id;
	}
	public void setEd281id(Long ed281id) {
		this.ed281id = ed281id;
	}

	protected Integer ed281versao;
	public Integer getEd281versao() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed281versao;
	}
	/**
	 * Loads first so the comparison sees the stored value and not the stub's defaults. A change is
	 * reported only once the entity has an id, numbered as the column's position plus one; the
	 * version sits at position 1, so it reports 2.
	 */
	public void setEd281versao(Integer ed281versao) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed281versao,ed281versao))
						informeAlteracao(2);
				}
			this.ed281versao = ed281versao;
	}

	protected Ed28 ed28;
	public Ed28 getEd28() {
		if(isLazy()) this.loadLazy();
		return this.ed28;
	}
	/**
	 * Takes the Base type so the reflective getMethod lookup in criaRelacionamentos matches, then
	 * casts, so a non-null argument that is not an Ed28 throws ClassCastException.
	 */
	public void setEd28(Ed28Base ed28) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed28,ed28))
						informeAlteracao(3);
				}
			this.ed28 = (Ed28)ed28;
	}

	protected Ab19 ab19;
	public Ab19 getAb19() {
		if(isLazy()) this.loadLazy();
		return this.ab19;
	}
	public void setAb19(Ab19Base ab19) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ab19,ab19))
						informeAlteracao(4);
				}
			this.ab19 = (Ab19)ab19;
	}

	protected String ed281descr;
	public String getEd281descr() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed281descr;
	}
	public void setEd281descr(String ed281descr) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed281descr,ed281descr))
						informeAlteracao(5);
				}
			this.ed281descr = ed281descr;
	}

	protected Decimal ed281valor;
	public Decimal getEd281valor() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed281valor;
	}
	public void setEd281valor(Decimal ed281valor) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed281valor,ed281valor))
						informeAlteracao(6);
				}
			this.ed281valor = ed281valor;
	}

	protected String ed281numda;
	public String getEd281numda() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed281numda;
	}
	public void setEd281numda(String ed281numda) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed281numda,ed281numda))
						informeAlteracao(7);
				}
			this.ed281numda = ed281numda;
	}

	protected String ed281numproc;
	public String getEd281numproc() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed281numproc;
	}
	public void setEd281numproc(String ed281numproc) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed281numproc,ed281numproc))
						informeAlteracao(8);
				}
			this.ed281numproc = ed281numproc;
	}

	protected Integer ed281proc;
	public Integer getEd281proc() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed281proc;
	}
	public void setEd281proc(Integer ed281proc) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed281proc,ed281proc))
						informeAlteracao(9);
				}
			this.ed281proc = ed281proc;
	}

	protected String ed281descrproc;
	public String getEd281descrproc() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed281descrproc;
	}
	public void setEd281descrproc(String ed281descrproc) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed281descrproc,ed281descrproc))
						informeAlteracao(10);
				}
			this.ed281descrproc = ed281descrproc;
	}

	@Override
	public void ormQueryCreate(IResultSetControl viewRow, int offSet) throws Exception{
		this.ed281id = viewRow.getLong(offSet+0);
		this.ed281versao = viewRow.getInteger(offSet+1);
		// Related rows become lazy stubs holding only the id, and they are loaded on first access.
		// A null foreign key leaves the relation null.
		this.ed28 = viewRow.getLong(offSet+2) == null ? null : new Ed28(viewRow.getLong(offSet+2), true);
		this.ab19 = viewRow.getLong(offSet+3) == null ? null : new Ab19(viewRow.getLong(offSet+3), true);
		this.ed281descr = viewRow.getString(offSet+4);
		this.ed281valor = viewRow.getDecimal(offSet+5);
		this.ed281numda = viewRow.getString(offSet+6);
		this.ed281numproc = viewRow.getString(offSet+7);
		this.ed281proc = viewRow.getInteger(offSet+8);
		this.ed281descrproc = viewRow.getString(offSet+9);
		PropriedadeCustom[] fields= super.getCustomFields(this.getClass());
		if(fields != null){
			for(int i = 0; i < fields.length;i++){
				this.setCustomFieldValue(fields[i].getNome(),viewRow.getObject(offSet+10+i,MultiSQLType.NO_TYPED),false);
			}
		}
	}

	/**
	 * Fetches this class's row by id and copies it over the stub. The "not found" exception is
	 * thrown inside the try, so it is caught and rewrapped as "Erro ao carregar registro Lazy."
	 * with the first exception as its cause.
	 */
	private void loadLazy() {
	try{
				EntidadeMultitecDAO daoEntidadeMultitec = new EntidadeMultitecDAO();
		EntidadeMultitec tmp = daoEntidadeMultitec.getInstancia(this.getClass(),this.getValorId());
		if (tmp == null)
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
		else{
			this.ormDuplicarLazy(tmp);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access tries again.
			this.isLazy = false;
		}
	} catch (Exception e) {
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
	}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		Ed281 source = (Ed281)entidade;
		this.ed281id = source.ed281id;
		this.ed281versao = source.ed281versao;
		this.ed28 = source.ed28;
		this.ab19 = source.ab19;
		this.ed281descr = source.ed281descr;
		this.ed281valor = source.ed281valor;
		this.ed281numda = source.ed281numda;
		this.ed281numproc = source.ed281numproc;
		this.ed281proc = source.ed281proc;
		this.ed281descrproc = source.ed281descrproc;
		PropriedadeCustom[] fields= super.getCustomFields(this.getClass());
		if(fields != null){
			for(int i = 0; i < fields.length;i++){
				this.setCustomFieldValue(fields[i].getNome(),source.getCustomFieldValue(fields[i].getNome()),false);
			}
		}
	}
	@Override
	public Object[] ormGetValores(){
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEd281id();
		valores[1] = this.getEd281versao();
		// Relations contribute only their ids: a linked row with id 42 stores 42 at index 2, and a
		// null relation stores null.
		valores[2] = this.getEd28() == null ? null : this.getEd28().getValorId();			valores[3] = this.getAb19() == null ? null : this.getAb19().getValorId();		valores[4] = this.getEd281descr();
		valores[5] = this.getEd281valor();
		valores[6] = this.getEd281numda();
		valores[7] = this.getEd281numproc();
		valores[8] = this.getEd281proc();
		valores[9] = this.getEd281descrproc();
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for(int i = 0;i < customs.length ;i++){
				valores[10+i] = this.getCustomFieldValue(customs[i].getNome());
			}
		}
		return valores;
	}
	@Override
	public String getCampoId() {
		return "ed281id";
	}
	@Override
	public Long getValorId() {
		return this.ed281id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.ed281id = id;
	}
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	@Override
	public String ormGetCampoVersao() {
		return "ed281versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on an entity with an id is reported as
		// change 2, like any other edit.
		this.setEd281versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		// Unboxes the field without lazy loading, so a null version throws NullPointerException.
		return this.ed281versao;
	}

	@Override 
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if(fields != null) {
			return super.criaPropriedadesAgrupadas(this.propriedades);
		}

		return this.propriedades;
	}
	@Override
	public String ormGetSequenceName(){
		return "ed_sequence";
	}
	@Override
	public int ormGetIndexId(int indiceBase){
		// The id is the first column, so its index is the base offset itself; a base of 5 gives 5.
		return 0+indiceBase;
	}

	/**
	 * Built on first use by any of the three relation lookups, then reused as an unmodifiable
	 * list.
	 */
	private List<Relacionamento> joins;
	/**
	 * Each entry pairs this table's foreign-key column with the target's id column and the setter
	 * the ORM calls reflectively to attach the loaded object. getMethod needs the exact parameter
	 * type, so changing a setter's signature makes this throw, rewrapped as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento relacionamento;
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ed28");
			relacionamento.setEntidadeDoParametro(new Ed28());
			relacionamento.setColunaObjeto("ed281apur");
			relacionamento.setColunaParametro("ed28id");
			relacionamento.setMetodo(this.getClass().getMethod("setEd28",new Class[]{Ed28Base.class}));
			joins.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab19");
			relacionamento.setEntidadeDoParametro(new Ab19());
			relacionamento.setColunaObjeto("ed281codajuste");
			relacionamento.setColunaParametro("ab19id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb19",new Class[]{Ab19Base.class}));
			joins.add(relacionamento);
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (this.joins == null)
			this.joins = this.criaRelacionamentos();
		return this.joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)
	throws Exception {
		// Names match ignoring case, so "AB19" finds the ab19 join. An unknown name returns null.
		if (this.joins == null)
			this.joins = this.criaRelacionamentos();
		for(Relacionamento relac : this.joins){
			if (relac.getJoinName().equalsIgnoreCase(joinName))
				return relac;
		}
		return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (this.joins == null)
			this.joins = this.criaRelacionamentos();
		// A new list is returned on each call, holding only the joins whose isCascadeJoin is true.
		List<Relacionamento> joinsCascader = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins){
			if (join.isCascadeJoin())
				joinsCascader.add(join);
		}
		return joinsCascader;
	}
	@Override
	public boolean equals(Object obj) {
			if (isLazy())
				loadLazy();
			if(this == obj)
				return true;
			if (null == obj)
				return false;
			if (getClass() != obj.getClass())
				return false;
		return false;
	}

	@Override
	public int hashCode() {
			// Loads a lazy stub before delegating to the base hash.
			if (isLazy())
				loadLazy();
		return super.hashCode();
	}

	@Override
	public String toString() {
			// Produces name=value pairs separated by ";", such as "ed281id=7;ed281versao=1;...".
			// Only the fixed propriedades are walked, so custom fields are omitted, and calling it
			// on a lazy stub triggers a database load.
			if (isLazy())
				loadLazy();
		int index = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO prop : this.propriedades) {
			if (index != 0)
				builder.append(";");
			builder.append(prop.getNome()).append("=").append(valores[index]);
			index++;
		}
		return builder.toString();
	}

	}
