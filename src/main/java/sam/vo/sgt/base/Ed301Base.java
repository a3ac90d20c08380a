/*
 * Maps one table row to an entity object for the EntidadeMultitec ORM layer, with nine columns
 * whose order in propriedades fixes the positions used when reading rows, building persistence
 * values and printing. A lazy instance holds only its id until a property getter or setter calls
 * loadLazy, which fetches the row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters report changes to the base class by number once an id exists. The
 * ed301receita column is exposed as an Ed30 object, described to the ORM by a single
 * Relacionamento, and the date column is written out as java.sql.Date.
 */
package sam.vo.sgt.base;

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
import sam.vo.sgt.Ed30;
import sam.vo.sgt.Ed301;

public abstract class Ed301Base extends EntidadeMultitec {

	/**
	 * Sets the version to 1 for every new instance. A lazy instance keeps only the id meaningful
	 * until loading replaces all fields.
	 */
	public Ed301Base(Long ed301id, boolean isLazy) {
		super(isLazy);
		this.ed301id = ed301id;
		this.ed301versao = 1;
	}

	/**
	 * Positions here are hard-coded elsewhere: in ormQueryCreate, in ormGetValores, and in the
	 * setters' change numbers, which are position plus one, so the date at position 8 reports 9.
	 */
	PropriedadeVO[] propriedades = {

		new PropriedadeVO("ed301id", java.sql.Types.BIGINT),
		new PropriedadeVO("ed301versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ed301receita", java.sql.Types.BIGINT),
		new PropriedadeVO("ed301tipo", java.sql.Types.INTEGER),
		new PropriedadeVO("ed301valor", java.sql.Types.DOUBLE),
		new PropriedadeVO("ed301codigo", java.sql.Types.INTEGER),
		new PropriedadeVO("ed301numproc", java.sql.Types.VARCHAR),
		new PropriedadeVO("ed301descr", java.sql.Types.VARCHAR),
		new PropriedadeVO("ed301data", java.sql.Types.DATE)
	};

	protected Long ed301id;
	/**
	 * Skips lazy loading because the stub's id is exactly what loadLazy uses to find the row.
	 */
	public Long getEd301id() {
		return this.ed301id;
	}
	public void setEd301id(Long ed301id) {
		this.ed301id = ed301id;
	}

	protected Integer ed301versao;
	public Integer getEd301versao() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed301versao;
	}
	/**
	 * Loads before comparing so the stub's defaults are not mistaken for stored values. A change
	 * is reported only when an id exists, as number 2 for the version.
	 */
	public void setEd301versao(Integer ed301versao) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed301versao,ed301versao))
						informeAlteracao(2);
				}
			this.ed301versao = ed301versao;
	}

	protected Ed30 ed30;
	public Ed30 getEd30() {
		if(isLazy()) this.loadLazy();
		return this.ed30;
	}
	/**
	 * Declared with Ed30Base to match the getMethod lookup in criaRelacionamentos. The cast then
	 * rejects a non-null argument of any other subclass with ClassCastException.
	 */
	public void setEd30(Ed30Base ed30) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed30,ed30))
						informeAlteracao(3);
				}
			this.ed30 = (Ed30)ed30;
	}

	protected Integer ed301tipo;
	public Integer getEd301tipo() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed301tipo;
	}
	public void setEd301tipo(Integer ed301tipo) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed301tipo,ed301tipo))
						informeAlteracao(4);
				}
			this.ed301tipo = ed301tipo;
	}

	protected Decimal ed301valor;
	public Decimal getEd301valor() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed301valor;
	}
	public void setEd301valor(Decimal ed301valor) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed301valor,ed301valor))
						informeAlteracao(5);
				}
			this.ed301valor = ed301valor;
	}

	protected Integer ed301codigo;
	public Integer getEd301codigo() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed301codigo;
	}
	public void setEd301codigo(Integer ed301codigo) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed301codigo,ed301codigo))
						informeAlteracao(6);
				}
			this.ed301codigo = ed301codigo;
	}

	protected String ed301numproc;
	public String getEd301numproc() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed301numproc;
	}
	public void setEd301numproc(String ed301numproc) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed301numproc,ed301numproc))
						informeAlteracao(7);
				}
			this.ed301numproc = ed301numproc;
	}

	protected String ed301descr;
	public String getEd301descr() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed301descr;
	}
	public void setEd301descr(String ed301descr) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed301descr,ed301descr))
						informeAlteracao(8);
				}
			this.ed301descr = ed301descr;
	}

	protected Date ed301data;
	public Date getEd301data() {
		if(isLazy()) 
			this.loadLazy();
		return this.ed301data;
	}
	public void setEd301data(Date ed301data) {
			if(isLazy()) this.loadLazy();
				if (getValorId() != null){
					if(!this.isEquals(this.ed301data,ed301data))
						informeAlteracao(9);
				}
			this.ed301data = ed301data;
	}

	@Override
	public void ormQueryCreate(IResultSetControl viewRow, int offSet) throws Exception{
		this.ed301id = viewRow.getLong(offSet+0);
		this.ed301versao = viewRow.getInteger(offSet+1);
		this.ed30 = new Ed30(viewRow.getLong(offSet+2), true);
		this.ed301tipo = viewRow.getInteger(offSet+3);
		this.ed301valor = viewRow.getDecimal(offSet+4);
		this.ed301codigo = viewRow.getInteger(offSet+5);
		this.ed301numproc = viewRow.getString(offSet+6);
		this.ed301descr = viewRow.getString(offSet+7);
		this.ed301data = viewRow.getDate(offSet+8);
		PropriedadeCustom[] fields= super.getCustomFields(this.getClass());
		if(fields != null){
			for(int i = 0; i < fields.length;i++){
				this.setCustomFieldValue(fields[i].getNome(),viewRow.getObject(offSet+9+i,MultiSQLType.NO_TYPED),false);
			}
		}
	}

	/**
	 * Replaces this stub's fields with the stored row. A missing row and any DAO failure both end
	 * as a MultitecRuntimeException carrying "Erro ao carregar registro Lazy.", since the inner
	 * throw is caught by the same try.
	 */
	private void loadLazy() {
	try{
				EntidadeMultitecDAO daoEntidadeMultitec = new EntidadeMultitecDAO();
		EntidadeMultitec tmp = daoEntidadeMultitec.getInstancia(this.getClass(),this.getValorId());
		if (tmp == null)
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
		else{
			this.ormDuplicarLazy(tmp);
			// Set only after copying, so a failed load keeps the object lazy for a retry.
			this.isLazy = false;
		}
	} catch (Exception e) {
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
	}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		Ed301 source = (Ed301)entidade;
		this.ed301id = source.ed301id;
		this.ed301versao = source.ed301versao;
		this.ed30 = source.ed30;
		this.ed301tipo = source.ed301tipo;
		this.ed301valor = source.ed301valor;
		this.ed301codigo = source.ed301codigo;
		this.ed301numproc = source.ed301numproc;
		this.ed301descr = source.ed301descr;
		this.ed301data = source.ed301data;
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
		valores[0] = this.getEd301id();
		valores[1] = this.getEd301versao();
		// Only the related object's id is stored; a null relation gives null.
		valores[2] = this.getEd30() == null ? null : this.getEd30().getValorId();		valores[3] = this.getEd301tipo();
		valores[4] = this.getEd301valor();
		valores[5] = this.getEd301codigo();
		valores[6] = this.getEd301numproc();
		valores[7] = this.getEd301descr();
		// Converted to java.sql.Date with the same millisecond value, matching the DATE type
		// declared in propriedades.
		valores[8] = this.getEd301data() == null ? null : new java.sql.Date(this.getEd301data().getTime());
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for(int i = 0;i < customs.length ;i++){
				valores[9+i] = this.getCustomFieldValue(customs[i].getNome());
			}
		}
		return valores;
	}
	@Override
	public String getCampoId() {
		return "ed301id";
	}
	@Override
	public Long getValorId() {
		return this.ed301id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.ed301id = id;
	}
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	@Override
	public String ormGetCampoVersao() {
		return "ed301versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		this.setEd301versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		return this.ed301versao;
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
		return 0+indiceBase;
	}

	/**
	 * Created lazily by whichever relation lookup runs first, then kept as an unmodifiable list.
	 */
	private List<Relacionamento> joins;
	/**
	 * Links ed301receita to the target's ed30id and to setEd30, found reflectively by its exact
	 * Ed30Base parameter. A lookup failure is rewrapped as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
		try{
			Relacionamento relacionamento;
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ed30");
			relacionamento.setEntidadeDoParametro(new Ed30());
			relacionamento.setColunaObjeto("ed301receita");
			relacionamento.setColunaParametro("ed30id");
			relacionamento.setMetodo(this.getClass().getMethod("setEd30",new Class[]{Ed30Base.class}));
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
		// Compares join names ignoring case and returns null when none match.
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
		// Filters the joins into a fresh list on every call, keeping those marked as cascade.
		if (this.joins == null)
			this.joins = this.criaRelacionamentos();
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
			// Forces a lazy load before falling back to the base hash.
			if (isLazy())
				loadLazy();
		return super.hashCode();
	}

	@Override
	public String toString() {
			// Walks only the fixed propriedades, so custom values are not printed. Pairs are
			// joined with ";", as in "ed301id=3;ed301versao=1;...". The date appears in its
			// java.sql.Date form.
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
