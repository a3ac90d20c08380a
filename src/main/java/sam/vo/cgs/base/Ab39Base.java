package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab39;
import cadastro.Ab80;

/**
 * Classe base da entidade {@link cadastro.Ab39}.
 */
public abstract class Ab39Base extends EntidadeMultitec{

	
	/**
	 * Order defines the column positions used by ormQueryCreate, ormGetValores and toString; index
	 * 0 is the id, 1 the version, 2 and 6 hold foreign key ids.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab39id",java.sql.Types.BIGINT ),				// PK
		new PropriedadeVO("ab39versao",java.sql.Types.INTEGER ),
		new PropriedadeVO("ab39empresa",java.sql.Types.BIGINT ),	// FK
		new PropriedadeVO("ab39num",java.sql.Types.INTEGER ),
		new PropriedadeVO("ab39quita",java.sql.Types.INTEGER ),
		new PropriedadeVO("ab39emis",java.sql.Types.DATE ),
		new PropriedadeVO("ab39ent",java.sql.Types.BIGINT ),	// FK
		new PropriedadeVO("ab39consumidor",java.sql.Types.VARCHAR ),
		new PropriedadeVO("ab39obs",java.sql.Types.VARCHAR ),
		new PropriedadeVO("ab39valor",java.sql.Types.DOUBLE ),
		new PropriedadeVO("ab39pagto",java.sql.Types.DATE ),
		new PropriedadeVO("ab39du",java.sql.Types.VARCHAR ),
		new PropriedadeVO("ab39nv",java.sql.Types.INTEGER ),
	};
	
	/**
	 * Id do registro, campo do tipo <b>bigint</b>.
	 * Chave primária <b>(primary key)</b>
	 */
	protected Long ab39id;
	/**
	 * Versão: Contador usado para controlar a integridade 
	 * do registro no banco de dados.<br>Campo do tipo <b>integer</b>.
	 */
	protected Integer ab39versao;
	/**
	 * Empresa.<br>Campo do tipo <b>bigint</b>.
	 * <p>Esta propriedade faz referência ao objeto {@link sam.vo.cadastro.Aa65}.
	 */
	protected Aa65 aa65;
	protected Integer ab39num;
	protected Integer ab39quita;
	protected Date ab39emis;
	/**
	 * Entidade.<br>Campo do tipo <b>bigint</b>.
	 * <p>Esta propriedade faz referência ao objeto {@link cadastro.Ab80}.
	 */
	protected Ab80 ab80;
	protected String ab39consumidor;
	protected String ab39obs;
	protected Decimal ab39valor;
	protected Date ab39pagto;
	protected String ab39du;
	protected Integer ab39nv;

	
	/**
	 * Lista de relação para carregar os objetos Joins
	 */
	private List<Relacionamento> joins;
	/**
	 * Construtor padrão. Define automaticamente a versão inicial com 1 (um).
	 * @param id Id da entidade
	 * @param setDefaultValues Informe se os valores iniciais da entidade DEVEM ser ajustados com os valores iniciais ou não.
	 */
	public Ab39Base(Long id, boolean setDefaultValues){
		super(setDefaultValues);
		this.ab39id = id;
		ab39versao = 1;
	}

	public Long getAb39id() {
		return ab39id;
	}

	public void setAb39id(Long ab39id) {
		this.ab39id = ab39id;
	}

	public Integer getAb39versao() {
		// Every getter first loads a lazy stub from the database, so calling one on a stub whose
		// record does not exist throws MultitecRuntimeException.
		if(isLazy())
			loadLazy();
        return ab39versao;
	}
	/**
	 * Altera o numero da versão do registro
	 */
	public void setAb39versao(Integer ab39versao) {
		if(isLazy())
			loadLazy();
		// A change is reported only for records that already have an id and only when the value
		// really differs; new records with a null id never call informeAlteracao.
		if(getValorId() != null && ! isEquals(this.ab39versao, ab39versao))
            informeAlteracao(2);
        this.ab39versao = ab39versao;
    }

	public Aa65 getAa65() {
		if(isLazy())
			loadLazy();
        return aa65;
	}

	public void setAa65(Aa65Base aa65) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.aa65, aa65)){
            informeAlteracao(3);
        }
		// Accepts an Aa65Base but stores it cast to Aa65, so passing any other Aa65Base subclass
		// throws ClassCastException here.
		this.aa65 = (Aa65) aa65;
	}

	public Integer getAb39num() {
		if(isLazy())
			loadLazy();
        return ab39num;
	}

	public void setAb39num(Integer ab39num) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && ! isEquals(this.ab39num, ab39num))
            informeAlteracao(4);
        this.ab39num = ab39num;
    }

	public Integer getAb39quita() {
		if(isLazy())
			loadLazy();
        return ab39quita;
	}

	public void setAb39quita(Integer ab39quita) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && ! isEquals(this.ab39quita, ab39quita))
            informeAlteracao(5);
        this.ab39quita = ab39quita;
    }

	public Date getAb39emis() {
		if(isLazy())
			loadLazy();
        return ab39emis;
	}

	public void setAb39emis(Date ab39emis) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab39emis, ab39emis)){
            informeAlteracao(6);
        }
		this.ab39emis = ab39emis;
	}

	public Ab80 getAb80() {
		if(isLazy())
			loadLazy();
        return ab80;
	}

	public void setAb80(Ab80Base ab80) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab80, ab80)){
            informeAlteracao(7);
        }
		// Same cast rule as setAa65: the argument must actually be an Ab80.
		this.ab80 = (Ab80) ab80;
	}

	public String getAb39consumidor() {
		if(isLazy())
			loadLazy();
        return ab39consumidor;
	}

	public void setAb39consumidor(String ab39consumidor) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && ! isEquals(this.ab39consumidor, ab39consumidor))
            informeAlteracao(8);
        this.ab39consumidor = ab39consumidor;
    }

	public String getAb39obs() {
		if(isLazy())
			loadLazy();
        return ab39obs;
	}

	public void setAb39obs(String ab39obs) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && ! isEquals(this.ab39obs, ab39obs))
            informeAlteracao(9);
        this.ab39obs = ab39obs;
    }

	public Decimal getAb39valor() {
		if(isLazy())
			loadLazy();
        return ab39valor;
	}

	public void setAb39valor(Decimal ab39valor) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && ! isEquals(this.ab39valor, ab39valor))
            informeAlteracao(10);
        this.ab39valor = ab39valor;
    }

	public Date getAb39pagto() {
		if(isLazy())
			loadLazy();
        return ab39pagto;
	}

	public void setAb39pagto(Date ab39pagto) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab39pagto, ab39pagto)){
            informeAlteracao(11);
        }
		this.ab39pagto = ab39pagto;
	}

	public String getAb39du() {
		if(isLazy())
			loadLazy();
        return ab39du;
	}

	public void setAb39du(String ab39du) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && ! isEquals(this.ab39du, ab39du))
            informeAlteracao(12);
        this.ab39du = ab39du;
    }

	public Integer getAb39nv() {
		if(isLazy())
			loadLazy();
        return ab39nv;
	}

	public void setAb39nv(Integer ab39nv) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && ! isEquals(this.ab39nv, ab39nv))
            informeAlteracao(13);
        this.ab39nv = ab39nv;
    }

	/**
	 * Método interno do sistema que tem por finalidade, tratar resultados de consultas ao banco.
	 * @param rsc Controlador do resultset em {@link IResultSetControl}
	 * @param indexStart indice inicial para começar a ler as colunas do banco.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rsc, int indexStart) throws Exception {
		ab39id  = rsc.getLong( indexStart + 0); // Id
		ab39versao  = rsc.getInteger( indexStart + 1); // Versao
		// Only the foreign key id is read; the Aa65 is built as a lazy stub and its other fields
		// load on first access.
		aa65  = new Aa65(rsc.getLong( indexStart + 2),true);  // Lazy Load - Campo estrangeiro Aa65
		ab39num  = rsc.getInteger( indexStart + 3);
		// Reads columns by fixed offsets from indexStart in the same order as the propriedades
		// array, so adding or reordering a column here means changing that array, ormGetValores
		// and this method together.
		ab39quita  = rsc.getInteger( indexStart + 4);
		ab39emis  = rsc.getDate( indexStart + 5);
		ab80  = new Ab80(rsc.getLong( indexStart + 6),true);  // Lazy Load - Campo estrangeiro Ab80
		ab39consumidor  = rsc.getString( indexStart + 7);
		ab39obs  = rsc.getString( indexStart + 8);
		ab39valor  = rsc.getDecimal( indexStart + 9);
		ab39pagto  = rsc.getDate( indexStart + 10);
		ab39du  = rsc.getString( indexStart + 11);
		ab39nv  = rsc.getInteger( indexStart + 12);
		// Campos customizados
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if(pcs != null){
			for (int i=0;i<pcs.length;i++) {
				// Custom fields are read right after the 13 fixed columns, at indexStart + 13 + i,
				// so the order returned by getCustomFields must match the column order of the
				// query.
				setCustomFieldValue(pcs[i].getNome(), rsc.getObject( indexStart + 13 + i, MultiSQLType.NO_TYPED) , false);
			}
		}
		
	}
	
	/**
	 * Carrega o registro no Lazy Load.<br>
	 * Usado em todos os métodos que possuem a chamada: if(isLazy()) loadLazy();
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidadeDB = dao.getInstancia(getClass(),getValorId());
			// A stub whose id has no row fails here; the message is then wrapped again by the
			// catch below into "Erro ao carregar registro Lazy.".
			if(entidadeDB == null)
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId() + "");
			ormDuplicarLazy(entidadeDB);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next getter tries again.
			isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	/**
	 * Método interno do sistema que tem por finalidade, tratar resultados de consultas ao banco.
	 * @param entidade Entidade que foi carregada da base de dados.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// Fields are copied directly rather than through setters, so no change is reported and the
		// loaded values are not marked as altered.
		Ab39 entidadeBanco = (Ab39) entidade;
		ab39id = entidadeBanco.ab39id;
		ab39versao = entidadeBanco.ab39versao;
		aa65 = entidadeBanco.aa65;
		ab39num = entidadeBanco.ab39num;
		ab39quita = entidadeBanco.ab39quita;
		ab39emis = entidadeBanco.ab39emis;
		ab80 = entidadeBanco.ab80;
		ab39consumidor = entidadeBanco.ab39consumidor;
		ab39obs = entidadeBanco.ab39obs;
		ab39valor = entidadeBanco.ab39valor;
		ab39pagto = entidadeBanco.ab39pagto;
		ab39du = entidadeBanco.ab39du;
		ab39nv = entidadeBanco.ab39nv;
		
		// Campos customizados
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if(pcs != null){
			for (int i = 0; i < pcs.length;i++) {
				setCustomFieldValue(pcs[i].getNome(), entidadeBanco.getCustomFieldValue(pcs[i].getNome()), false);
			}
		}
}
 
	/**
	 * Método interno do sistema que tem por finalidade, retornar todos os valores da entidade para executar uma Query ao Banco de dados.
	 * @return valores dos campos de acordo com {@link PropriedadeVO}.
	 */
	@Override
	public Object[] ormGetValores(){
		// Sized by ormGetPropriedades, which includes custom fields when there are any, so the
		// custom slots 13 + i fit in the array.
		Object[] retorno =  new Object[ormGetPropriedades().length];
		retorno[0] = getAb39id(); // PK
		retorno[1] = getAb39versao();
		// Only the id of the related Aa65 is stored in the ab39empresa column; a null Aa65 writes
		// null.
		retorno[2] = getAa65() == null? null : getAa65().getValorId(); // FK 
		retorno[3] = getAb39num();
		retorno[4] = getAb39quita();
		// java.util.Date is converted to java.sql.Date for the DATE column; a null date stays
		// null.
		retorno[5] = getAb39emis() == null? null : new java.sql.Date(getAb39emis().getTime());
		retorno[6] = getAb80() == null? null : getAb80().getValorId(); // FK 
		retorno[7] = getAb39consumidor();
		retorno[8] = getAb39obs();
		retorno[9] = getAb39valor();
		retorno[10] = getAb39pagto() == null? null : new java.sql.Date(getAb39pagto().getTime());
		retorno[11] = getAb39du();
		retorno[12] = getAb39nv();
		// Custom Fields
		PropriedadeCustom[] cs = super.getCustomFields(getClass());
		if( cs != null )
			for(int i=0;i < cs.length; i++){
				retorno[13 + i] = getCustomFieldValue( cs[i].getNome());
			}
		return retorno;
	}
	/**
	 * Método interno do sistema que tem por finalidade, retornar o nome do campo id da classe
	 * @return nome do campo id
	 */
	@Override
	public String getCampoId() {
		return "ab39id"; 
	}
	
	/**
	 * Método interno do sistema que tem por finalidade, retornar o id da classe
	 * @return Id do registro
	 */
	@Override
	public Long getValorId() {
		return ab39id; 
	}

	/**
	 * Método interno do sistema que tem por finalidade, alterar o id da classe.
	 * @param id Novo id da classe
	 */
	@Override
	public void ormSetValorId(Long id){
		this.ab39id = id;
	}
	
	/**
	 * Obtem o nome do campo versao da classe
	 */
	@Override
	public String ormGetCampoVersao(){
		return "ab39versao";
	}
	
	/**
	 * Altera o numero da versão do registro
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so for a record with an id a different version is reported as a
		// change to field 2.
		setAb39versao(versao);
	}
	
	/**
	 * Obtem o numero da versão do registro
	 */
	@Override
	public int ormGetValorVersao(){
		// Unboxes without loading the lazy stub or checking for null, unlike getAb39versao.
		return ab39versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		// With custom fields present, a combined array is built on each call; without them the
		// fixed array itself is returned.
		if(customFields != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	/**
	 * Indice inicial do id, usado internamente no sistema.
	 */
	@Override
	public int ormGetIndexId(int index){
		return index + 0;
	}
	
	/**
	 * Cria os relacionamentos que este objeto possui.
	 * @return Lista de relacionamentos para efetuar JOIN.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> list = new ArrayList<Relacionamento>(2);
		
		try{
			Relacionamento join;
			join = new Relacionamento();
			// Empresa
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ab39empresa");
			join.setColunaParametro("aa65id");
			// The setter is looked up by reflection with the exact parameter type Aa65Base, so
			// changing the setter signature breaks the join at runtime with a RuntimeException.
			join.setMetodo(getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			list.add(join);
			// Entidade
			join = new Relacionamento();
			join.setJoinName("ab80");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ab39ent");
			join.setColunaParametro("ab80id");
			join.setMetodo(getClass().getMethod("setAb80", new Class[]{Ab80Base.class}));
			list.add(join);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		// The list is unmodifiable and cached in joins, so callers cannot add relationships to it.
		return Collections.unmodifiableList(list);
	}
	
	/**
	 * Obtem a lista de Joins para serem executados nas consultas ao banco.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		// Built once on first use and reused by ormGetRelacionamentoByName and
		// ormGetRelacionamentosCascade.
		if(joins == null)
			joins = criaRelacionamentos();
		return joins;
	}
	
	/**
	 * Obtem a lista de Registros em Cascata, nao utilizado; utilizar
	 * a lista de relacionamentos em cascata
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}
	
	/**
	 * Obtem o relacionamento pelo nome
	 * @param relacionamento
	 * @return objeto relacionamento com o objeto 'preenchido'
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String relacionamento)throws Exception {
		if(joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento rel : joins)
			if(rel.getJoinName().equalsIgnoreCase(relacionamento))
				return rel;
		return null;
	}

	/**
	 * Obtem a lista de relacionamentos em cascata
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null)
			joins = criaRelacionamentos();
		List<Relacionamento> casJoins = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin())
				casJoins.add(join);
		}
		return casJoins;
	}
	
	@Override
	public boolean equals(Object obj){
		// Loads the stub before comparing, so equals on an unloaded record may query the database.
		if(isLazy())
			loadLazy();
		if(this == obj)
	        return true;
		if(null == obj)
	        return false;
		if(getClass() != obj.getClass())
	        return false;
		// Equality uses only the company id, ab39num and ab39quita; ab39id, the dates and the
		// amount are ignored, so two different rows with the same three values are equal.
		Ab39 other = (Ab39)obj;
		if(this.aa65 == null){
			if(other.getAa65() != null )
				return false;
		}else{
			if(other.getAa65() == null)
				return false;
			if(this.aa65.getValorId() == null){
				if(other.getAa65().getValorId() != null)
					return false;
			}else if(!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if(this.ab39num == null){
			if(other.getAb39num() != null )
				return false;
		}else if(!this.ab39num.equals(other.getAb39num()))
			return false;
		if(this.ab39quita == null){
			if(other.getAb39quita() != null )
				return false;
		}else if(!this.ab39quita.equals(other.getAb39quita()))
			return false;
		return true;
	}
	
	@Override
	public int hashCode(){
		if(isLazy())
			loadLazy();
		StringBuffer hash = new StringBuffer("");
		// Built from the same three values as equals so equal objects share a hash; nulls add an
		// empty string, so a null number and a missing company both contribute nothing.
		hash.append( aa65 == null || aa65.getValorId() == null? "" : aa65.getValorId() );
		hash.append( ab39num == null? "" : ab39num );
		hash.append( ab39quita == null? "" : ab39quita );
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString(){
		if(isLazy())
			loadLazy();
		int i  = 0;
		StringBuilder str = new StringBuilder();
		Object[] values = ormGetValores();
		// Walks only the fixed properties, so custom field values in ormGetValores are left out of
		// the text.
		for (PropriedadeVO p : propriedades){
			if(i != 0){
				str.append(";");
			}
			str.append(p.getNome()).append("=").append(values[i]);
			i++;
		}
		return str.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

		
	

}
