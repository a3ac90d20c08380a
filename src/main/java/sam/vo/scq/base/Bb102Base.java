/*
 * Maps a ten-column record (an id, a version, three foreign keys, a quantity, lot, serial, text
 * and date) to an entity that can start as a lazy stub holding only its id and load the rest on
 * first access to any other field. Data enters through ormQueryCreate from a result set, or
 * through ormDuplicarLazy when loadLazy fetches the full record with EntidadeMultitecDAO. It
 * leaves through ormGetValores, whose slots follow the propriedades order. Setters on a record
 * that already has an id report the changed column to the base class. The three foreign keys are
 * described as Relacionamento joins, built once on demand and shared by the relationship lookups.
 */
package sam.vo.scq.base;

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
import cadastro.Ab19;
import cadastro.Ab54;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb102;

@SuppressWarnings({ "unchecked", "rawtypes" })
public  abstract class Bb102Base extends EntidadeMultitec {
	
	// Column order here fixes both result-set offsets and value slots: entry i is read at offSet+i
	// in ormQueryCreate and written to valores[i] in ormGetValores, so reordering one place
	// without the others shifts every column.
	PropriedadeVO[] propriedades = {
			 new PropriedadeVO("bb102id", Types.BIGINT)
			,new PropriedadeVO("bb102versao", Types.INTEGER)
			,new PropriedadeVO("bb102ficha", Types.BIGINT)
			,new PropriedadeVO("bb102qt", Types.DOUBLE)
			,new PropriedadeVO("bb102stat", Types.BIGINT)
			,new PropriedadeVO("bb102local", Types.BIGINT)
			,new PropriedadeVO("bb102lote", Types.VARCHAR)
			,new PropriedadeVO("bb102serie", Types.VARCHAR)
			,new PropriedadeVO("bb102just", Types.VARCHAR)
			,new PropriedadeVO("bb102data", Types.DATE)
		};
	
	// Relationship cache, null until the first lookup method fills it.
	private List<Relacionamento> joins;
	protected Long bb102id;
	protected Integer bb102versao;
	protected Bb10 bb10;
	protected Decimal bb102qt;
	protected Ab54 ab54;
	protected Ab19 ab19;
	protected String bb102lote; 
	protected String bb102serie; 
	protected String bb102just; 
	protected Date bb102data; 

	// A lazy instance holds only the id; the version starts at 1 and is replaced when a row or a
	// lazy load supplies the stored one.
	public Bb102Base(Long valorId, boolean lazy) {
		super(lazy);
		this.bb102id=valorId;
		this.bb102versao = 1;
	}
	
	// Returns the id without a lazy load, since a stub already holds it.
	public Long getBb102id() {
		return this.bb102id;
	}
	
	public void setBb102id(Long id) {
		this.bb102id=id;
	}
	
	public Integer getBb102versao() {		
		if(isLazy()) {
			loadLazy();
		}
		return bb102versao;
	}
	
	// Each setter first loads a stub so the comparison sees stored values, then reports a change
	// only when the record has an id; the number passed is the column's 1-based position in
	// propriedades, e.g. bb102versao at index 1 reports 2.
	public void setBb102versao(Integer bb102versao) {		
		if(isLazy()) {
			loadLazy();
		}		
		if((getValorId()!=null ) && (!isEquals(this.bb102versao, bb102versao))) {
			this.informeAlteracao(2);
		}		
		this.bb102versao = bb102versao;
	}
	
	public Bb10 getBb10() {		
		if(isLazy()) {
			loadLazy();
		}
		return this.bb10;
	}
	
	// Declared with the base type so criaRelacionamentos can find it reflectively by Bb10Base; the
	// cast requires an actual Bb10 or null.
	public void setBb10(Bb10Base ficha) {		
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.bb10, ficha))){
			this.informeAlteracao(3);
		}		
		this.bb10 = (Bb10) ficha;
	}
	
	public Decimal getBb102qt() {		
		if(isLazy()) {
			loadLazy();
		}
		return bb102qt;
	}
	
	// bb102qt sits at propriedades[3], so it reports 4.
	public void setBb102qt(Decimal bb102qt) {		
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.bb102qt, bb102qt))){
			this.informeAlteracao(4);
		}		
		this.bb102qt = bb102qt;
	}
	
	public Ab54 getAb54() {		
		if(isLazy()) {
			loadLazy();
		}
		return this.ab54;
	}
	
	public void setAb54(Ab54Base status) {		
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.ab54, status))){
			this.informeAlteracao(5);
		}		
		this.ab54 = (Ab54) status;
	}
	
	public Ab19 getAb19() {		
		if(isLazy()) {
			loadLazy();
		}
		return this.ab19;
	}
	
	public void setAb19(Ab19Base location) {		
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.ab19, location))){
			this.informeAlteracao(6);
		}		
		this.ab19 = (Ab19) location;
	}

	public String getBb102lote() {		
		if(isLazy()) {
			loadLazy();
		}
		return bb102lote;
	}
	
	public void setBb102lote(String bb102lote) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.bb102lote, bb102lote))){
			this.informeAlteracao(7);
		}
		this.bb102lote = bb102lote; 
	}
	
	public String getBb102serie() {		
		if(isLazy()) {
			loadLazy();
		}
		return bb102serie;
	}
	
	public void setBb102serie(String bb102serie) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.bb102serie, bb102serie))){
			this.informeAlteracao(8);
		}
		this.bb102serie = bb102serie; 
	}
		
	public String getBb102just() {		
		if(isLazy()) {
			loadLazy();
		}
		return bb102just;
	}
	
	public void setBb102just(String bb102just) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.bb102just, bb102just))){
			this.informeAlteracao(9);
		}
		this.bb102just = bb102just; 
	}
	
	public Date getBb102data() {		
		if(isLazy()) {
			loadLazy();
		}
		return bb102data;
	}
	
	public void setBb102data(Date bb102data) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.bb102data, bb102data))){
			this.informeAlteracao(10);
		}
		this.bb102data = bb102data; 
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception {		
		this.bb102id=rs.getLong(offSet+0);
		this.bb102versao = rs.getInteger(offSet+1);
		this.bb10 = (new Bb10(rs.getLong(offSet+2),true));
		this.bb102qt= rs.getDecimal(offSet+3);
		this.ab54 = (new Ab54(rs.getLong(offSet+4),true));
		this.ab19 = (new Ab19(rs.getLong(offSet+5),true));
		this.bb102lote= rs.getString(offSet+6);
		this.bb102serie= rs.getString(offSet+7);
		this.bb102just= rs.getString(offSet+8);
		this.bb102data= rs.getDate(offSet+9);	
		// Custom fields follow the ten fixed columns, so with offSet 5 the first custom value
		// comes from column 15 and the second from 16.
		PropriedadeCustom[] cps = super.getCustomFields(this.getClass());
		if(cps!=null){
			for(int i = 0; i < cps.length;i++){
				setCustomFieldValue(cps[i].getNome(), rs.getObject(offSet+(10+i),MultiSQLType.NO_TYPED),false);
			}
		}
	}
	
	// The lazy flag is cleared only after the copy succeeds, so on any failure the object stays
	// lazy and the next access tries again.
	private void loadLazy(){
		try{
			Class classe = this.getClass();
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(classe,getValorId());
			// This not-found exception is itself caught below and wrapped, so callers see the
			// generic message with this one as its cause.
			if(entidade==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ classe.getSimpleName()+ " Id: "+ getValorId() + "");
			}			
			this.ormDuplicarLazy(entidade);
			this.isLazy = false;				
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Bb102 vo = (Bb102) entidade;
		this.bb102id = vo.bb102id;
		this.bb102versao = vo.bb102versao;
		this.bb10 = vo.bb10;
		this.bb102qt = vo.bb102qt;
		this.ab54 = vo.ab54;
		this.ab19 = vo.ab19;
		this.bb102lote = vo.bb102lote;
		this.bb102serie = vo.bb102serie;
		this.bb102just = vo.bb102just;
		this.bb102data = vo.bb102data;		
		PropriedadeCustom[] cps = super.getCustomFields(this.getClass());
		if(cps!=null){
			for(int i = 0; i < cps.length;i++){
				setCustomFieldValue(cps[i].getNome(), vo.getCustomFieldValue(cps[i].getNome()),false);				
			}
		}		
	}
	
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so custom values fit after the fixed ten; reading through
		// getters makes a stub load before values are collected.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] =  this.getBb102id();
		valores[1] =  this.getBb102versao();		
		// Foreign keys are stored as the related entity's id, or null when the relation is unset.
		valores[2] =  this.getBb10()==null ? null : (this.getBb10().getValorId());
		valores[3] =  this.getBb102qt();
		valores[4] =  this.getAb54()==null ? null : (this.getAb54().getValorId());
		valores[5] =  this.getAb19()==null ? null : (this.getAb19().getValorId());
		valores[6] =  this.getBb102lote();
		valores[7] =  this.getBb102serie();
		valores[8] =  this.getBb102just();
		// Converted to java.sql.Date from the same millisecond value for the SQL layer.
		valores[9] =  this.getBb102data()==null ? null : (new java.sql.Date(this.getBb102data().getTime()));
		
		PropriedadeCustom[] cps = super.getCustomFields(this.getClass());
		if(cps!=null){
			for(int i = 0; i < cps.length;i++){
				valores[10+i] = getCustomFieldValue(cps[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "bb102id";
	}
	
	@Override
	public Long getValorId() {
		return this.bb102id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.bb102id=valor;
	}	
	
	@Override
	public String ormGetCampoVersao() {
		return "bb102versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so it loads a stub and reports a version change when the id is
		// set.
		this.setBb102versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		return bb102versao;
	}	
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields the fixed list is combined by criaPropriedadesAgrupadas; otherwise
		// the shared fixed array itself is returned to every caller.
		if(super.getCustomFields(this.getClass()) != null ) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}		
	}
	
	@Override
	public String ormGetSequenceName() {
		return "bb_sequence";
	}	
		
	@Override
	public int ormGetIndexId(int offSet) {
		// The id is the first column, so its index equals the offset.
		return 0+offSet;
	}	
	
	// Each join ties a local foreign key column to the related entity's id column and to the
	// setter that receives the related object, found by reflection on the runtime class; a missing
	// setter raises NoSuchMethodException, wrapped below.
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> retorno = new ArrayList<Relacionamento> (3);
		try{
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("bb10");
			join.setEntidadeDoParametro(new Bb10());
			join.setColunaObjeto("bb102ficha");
			join.setColunaParametro("bb10id");
			join.setMetodo(this.getClass().getMethod("setBb10", Bb10Base.class));
			retorno.add(join);
			join = new Relacionamento();
			join.setJoinName("ab54");
			join.setEntidadeDoParametro(new Ab54());
			join.setColunaObjeto("bb102stat");
			join.setColunaParametro("ab54id");
			join.setMetodo(this.getClass().getMethod("setAb54", Ab54Base.class));
			retorno.add(join);
			join = new Relacionamento();
			join.setJoinName("ab19");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("bb102local");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
			retorno.add(join);			
			// Read-only because the list is cached in joins and shared across calls.
			return Collections.unmodifiableList(retorno);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}		
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null){ 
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
		if(joins==null){ 
			joins = criaRelacionamentos();
		}
		for(Relacionamento r:joins){
			if(r.getJoinName().equalsIgnoreCase(nomeJoin)){
				return r;
			} 
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null){ 
			joins = criaRelacionamentos();		
		}
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();	
		for(Relacionamento r:joins){
			if(r.isCascadeJoin()){
				retorno.add(r);
			}
		}
		return retorno;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Loads a stub before comparing, so a record missing from the database makes equals throw.
		if(isLazy()){
			loadLazy();
		}
		if (this == obj) return true;
		 if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		return false;
	}

	@Override
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		return super.hashCode();		
	}

	@Override
	public String toString() {
		if(isLazy()){
			loadLazy();
		}
		int i=0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores = ormGetValores();
		for(PropriedadeVO p:propriedades){
			if(i!=0)retorno.append(";");
			retorno.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}			
		return retorno.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
