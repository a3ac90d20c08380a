/*
 * Maps one persistent record, keyed by ab183id, onto an object for a generic entity framework,
 * with fourteen columns of which nine are foreign keys held as related entity objects. The
 * propriedades array fixes the column order, and that same order is used when reading rows in
 * ormQueryCreate, writing values in ormGetValores and numbering change notices in the setters. An
 * instance created as lazy holds only its id until a getter, setter, equals, hashCode or toString
 * first needs data; loadLazy then fetches the full record and copies it in through
 * ormDuplicarLazy. Relationship metadata is built by reflection on first request and cached in
 * joins for later joins and lookups.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab183;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab40;
import cadastro.Ab49;
import cadastro.Ab80;

public abstract class  Ab183Base extends EntidadeMultitec {

	/**
	 * Column names and SQL types in the order used everywhere else in the class. Slot i here is
	 * slot i in ormGetValores and result column index+i in ormQueryCreate, so adding, removing or
	 * reordering a column means changing all three together. The nine BIGINT columns after
	 * ab183versao other than ab183id are foreign keys; they are stored as related objects whose
	 * names differ from the column names (ab183pcd is held in ab18).
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("ab183id",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183versao",java.sql.Types.INTEGER), 
		new PropriedadeVO("ab183pcd",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183campovlr",java.sql.Types.INTEGER), 
		new PropriedadeVO("ab183tipo",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183opcent",java.sql.Types.INTEGER), 
		new PropriedadeVO("ab183ent",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183cc",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183nat",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183codlct",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183condpgto",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183port",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183oper",java.sql.Types.BIGINT), 
		new PropriedadeVO("ab183gerarprev",java.sql.Types.INTEGER) 
	};


	// -------------------------------------------------------------- Campos
	protected Long ab183id; // PK
	/**
	 * Optimistic-lock version, named to the framework through ormGetCampoVersao.
	 */
	protected Integer ab183versao;
	protected Ab18 ab18; // FK
	protected Integer ab183campovlr;
	protected Ab15 ab15; // FK
	protected Integer ab183opcent;
	protected Ab80 ab80; // FK
	protected Ab20 ab20; // FK
	protected Ab40 ab40; // FK
	protected Ab49 ab49; // FK
	protected Ab31 ab31; // FK
	protected Ab02 ab02; // FK
	protected Ab19 ab19; // FK
	protected Integer ab183gerarprev;
	// ------------------------------------------------------- Construtores
	public Ab183Base(Long id, boolean lazy) {
		super(lazy);
		this.ab183id = id;
		this.ab183versao = 1;
	}



	// ------------------------------------------------------------ Getters
	/**Get ab183id
	*@return Long
	*/
	public Long getAb183id() {
		// Returns without loading, so reading the id of a lazy instance never touches the
		// database.
		return ab183id;
	}

	/**Get ab183versao
	*@return Integer
	*/
	public Integer getAb183versao() {
		// Loading before the read makes sure a lazy instance returns the stored value and not the
		// null left by the constructor. Every getter below does the same.
		if ( isLazy() ) {
			loadLazy();
		}
		return ab183versao;
	}

	/**Get ab18
	*@return Ab18
	*/
	public Ab18 getAb18() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab18;
	}

	/**Get ab183campovlr
	*@return Integer
	*/
	public Integer getAb183campovlr() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab183campovlr;
	}

	/**Get ab15
	*@return Ab15
	*/
	public Ab15 getAb15() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab15;
	}

	/**Get ab183opcent
	*@return Integer
	*/
	public Integer getAb183opcent() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab183opcent;
	}

	/**Get ab80
	*@return Ab80
	*/
	public Ab80 getAb80() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab80;
	}

	/**Get ab20
	*@return Ab20
	*/
	public Ab20 getAb20() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab20;
	}

	/**Get ab40
	*@return Ab40
	*/
	public Ab40 getAb40() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab40;
	}

	/**Get ab49
	*@return Ab49
	*/
	public Ab49 getAb49() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab49;
	}

	/**Get ab31
	*@return Ab31
	*/
	public Ab31 getAb31() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab31;
	}

	/**Get ab02
	*@return Ab02
	*/
	public Ab02 getAb02() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab02;
	}

	/**Get ab19
	*@return Ab19
	*/
	public Ab19 getAb19() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab19;
	}

	/**Get ab183gerarprev
	*@return Integer
	*/
	public Integer getAb183gerarprev() {
		if ( isLazy() ) {
			loadLazy();
		}
		return ab183gerarprev;
	}




	// ------------------------------------------------------------ Setters
	/**Set ab183id
	*@param Long id
	*/
	public void setAb183id(Long id) {
		// Unlike the other setters, this one neither loads the record nor reports a change, so it
		// can set the key before any load.
		this.ab183id = id;
	}

	/**Set ab183versao
	*@param Integer versao
	*/
	public void setAb183versao(Integer versao) {
		// The load must run before the comparison and the assignment. Without it, the comparison
		// would use the placeholder value, and a later load would overwrite the value set here.
		if ( isLazy() ) {
			loadLazy();
		}
		// A change is reported only for a record that already has an id and only when the value
		// really differs. The argument is the property's 1-based position in propriedades:
		// ab183versao is second, so it reports 2, and the later setters run on through 14.
		if ( (getValorId()!=null) && (!isEquals(this.ab183versao,versao)) ) {
			informeAlteracao(2);
		}
		this.ab183versao = versao;
	}

	/**Set ab18
	*@param Ab18 pcd
	*/
	public void setAb18(Ab18Base pcd) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab18,pcd)) ) {
			informeAlteracao(3);
		}
		// The parameter is typed as Ab18Base, but the cast requires an Ab18 instance; any other
		// subclass throws ClassCastException. The other foreign-key setters follow the same rule.
		this.ab18 = (Ab18)pcd;
	}

	/**Set ab183campovlr
	*@param Integer campovlr
	*/
	public void setAb183campovlr(Integer campovlr) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab183campovlr,campovlr)) ) {
			informeAlteracao(4);
		}
		this.ab183campovlr = campovlr;
	}

	/**Set ab15
	*@param Ab15 tipo
	*/
	public void setAb15(Ab15Base tipo) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab15,tipo)) ) {
			informeAlteracao(5);
		}
		this.ab15 = (Ab15)tipo;
	}

	/**Set ab183opcent
	*@param Integer opcent
	*/
	public void setAb183opcent(Integer opcent) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab183opcent,opcent)) ) {
			informeAlteracao(6);
		}
		this.ab183opcent = opcent;
	}

	/**Set ab80
	*@param Ab80 ent
	*/
	public void setAb80(Ab80Base ent) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab80,ent)) ) {
			informeAlteracao(7);
		}
		this.ab80 = (Ab80)ent;
	}

	/**Set ab20
	*@param Ab20 cc
	*/
	public void setAb20(Ab20Base cc) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab20,cc)) ) {
			informeAlteracao(8);
		}
		this.ab20 = (Ab20)cc;
	}

	/**Set ab40
	*@param Ab40 nat
	*/
	public void setAb40(Ab40Base nat) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab40,nat)) ) {
			informeAlteracao(9);
		}
		this.ab40 = (Ab40)nat;
	}

	/**Set ab49
	*@param Ab49 codlct
	*/
	public void setAb49(Ab49Base codlct) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab49,codlct)) ) {
			informeAlteracao(10);
		}
		this.ab49 = (Ab49)codlct;
	}

	/**Set ab31
	*@param Ab31 condpgto
	*/
	public void setAb31(Ab31Base condpgto) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab31,condpgto)) ) {
			informeAlteracao(11);
		}
		this.ab31 = (Ab31)condpgto;
	}

	/**Set ab02
	*@param Ab02 port
	*/
	public void setAb02(Ab02Base port) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab02,port)) ) {
			informeAlteracao(12);
		}
		this.ab02 = (Ab02)port;
	}

	/**Set ab19
	*@param Ab19 oper
	*/
	public void setAb19(Ab19Base oper) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab19,oper)) ) {
			informeAlteracao(13);
		}
		this.ab19 = (Ab19)oper;
	}

	/**Set ab183gerarprev
	*@param Integer gerarprev
	*/
	public void setAb183gerarprev(Integer gerarprev) {
		if ( isLazy() ) {
			loadLazy();
		}
		if ( (getValorId()!=null) && (!isEquals(this.ab183gerarprev,gerarprev)) ) {
			informeAlteracao(14);
		}
		this.ab183gerarprev = gerarprev;
	}



	// ---------------------------------------------- Metodos Sobrescritos
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		// Reads this entity's columns starting at index. For example, with index 1, ab183id is
		// column 1, ab183gerarprev is column 14 and the first custom field is column 15.
		this.ab183id= rs.getLong(index+0);
		this.ab183versao= rs.getInteger(index+1);
		// Each related entity is created as a lazy reference that holds only its id, so reading a
		// row runs no further queries.
		this.ab18= new cadastro.Ab18(rs.getLong(index+2),true);
		this.ab183campovlr= rs.getInteger(index+3);
		this.ab15= new cadastro.Ab15(rs.getLong(index+4),true);
		this.ab183opcent= rs.getInteger(index+5);
		// For this column and the ab20, ab40, ab02 and ab19 columns, a null id leaves the
		// reference null instead of creating an empty placeholder.
		this.ab80= (rs.getLong(index+6)==null) ? null : new cadastro.Ab80(rs.getLong(index+6),true);
		this.ab20= (rs.getLong(index+7)==null) ? null : new cadastro.Ab20(rs.getLong(index+7),true);
		this.ab40= (rs.getLong(index+8)==null) ? null : new cadastro.Ab40(rs.getLong(index+8),true);
		this.ab49= new cadastro.Ab49(rs.getLong(index+9),true);
		this.ab31= new cadastro.Ab31(rs.getLong(index+10),true);
		this.ab02= (rs.getLong(index+11)==null) ? null : new cadastro.Ab02(rs.getLong(index+11),true);
		this.ab19= (rs.getLong(index+12)==null) ? null : new cadastro.Ab19(rs.getLong(index+12),true);
		this.ab183gerarprev= rs.getInteger(index+13);
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i=0; i < customs.length;i++) {
				// Custom fields follow the fourteen fixed columns in the order that
				// getCustomFields returns them. The false flag is passed for every value loaded
				// from a row.
				setCustomFieldValue(customs[i].getNome(), rs.getObject(index+14+i, MultiSQLType.NO_TYPED),false);
			}
		}
	}

	/**Carrega entidade Lazy*/
	private void loadLazy() {
		try {
			// Looks up the full record by this runtime class and this id.
			EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (lazy == null) {
				// This exception is thrown inside the try, so the catch below wraps it again as
				// its cause.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+ getValorId() +"");
			}
			ormDuplicarLazy(lazy);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next access tries again.
			isLazy=false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		// The argument must be an Ab183. The fields are assigned directly rather than through the
		// setters, which avoids recursive loads and avoids reporting changes while the record is
		// being filled.
		Ab183 alvo = (Ab183)obj;			
		this.ab183id= alvo.ab183id;
		this.ab183versao= alvo.ab183versao;
		// The related objects are shared with the loaded instance, not duplicated.
		this.ab18= alvo.ab18;
		this.ab183campovlr= alvo.ab183campovlr;
		this.ab15= alvo.ab15;
		this.ab183opcent= alvo.ab183opcent;
		this.ab80= alvo.ab80;
		this.ab20= alvo.ab20;
		this.ab40= alvo.ab40;
		this.ab49= alvo.ab49;
		this.ab31= alvo.ab31;
		this.ab02= alvo.ab02;
		this.ab19= alvo.ab19;
		this.ab183gerarprev= alvo.ab183gerarprev;
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i=0; i < customs.length;i++) {
				setCustomFieldValue(customs[i].getNome(), alvo.getCustomFieldValue(customs[i].getNome()),false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades, so it has room for custom fields
		// whenever any exist.
		Object[] obj = new Object[ormGetPropriedades().length];
		// Values are read through the getters, so calling this on a lazy instance first loads it.
		obj[0]= getAb183id();
		obj[1]= getAb183versao();
		// A related entity is written as its id, or null when there is no related object.
		obj[2]= (getAb18()==null) ? null : getAb18().getValorId();
		obj[3]= getAb183campovlr();
		obj[4]= (getAb15()==null) ? null : getAb15().getValorId();
		obj[5]= getAb183opcent();
		obj[6]= (getAb80()==null) ? null : getAb80().getValorId();
		obj[7]= (getAb20()==null) ? null : getAb20().getValorId();
		obj[8]= (getAb40()==null) ? null : getAb40().getValorId();
		obj[9]= (getAb49()==null) ? null : getAb49().getValorId();
		obj[10]= (getAb31()==null) ? null : getAb31().getValorId();
		obj[11]= (getAb02()==null) ? null : getAb02().getValorId();
		obj[12]= (getAb19()==null) ? null : getAb19().getValorId();
		obj[13]= getAb183gerarprev();
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i=0; i < customs.length; i++) {
				// Custom values go after the fourteen fixed slots, in the same order that
				// ormQueryCreate reads them.
				obj[14+i] = getCustomFieldValue(customs[i].getNome());
			}
		}
		return obj;
	}

	@Override
	public String getCampoId() {
		return "ab183id";
	}

	@Override
	public Long getValorId() {
		return this.ab183id;
	}	

	@Override
	public void ormSetValorId(Long id) {
		this.ab183id = id;
	}


	@Override
	public String ormGetCampoVersao() {
		return "ab183versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so this call can load a lazy instance and can report change 2
		// when the version differs.
		this.setAb183versao(versao);
	}

	@Override 
	public int ormGetValorVersao() {
		// Auto-unboxing a null version throws NullPointerException.
		return this.ab183versao;
	}

	
	@Override

	public PropriedadeVO[] ormGetPropriedades() {

		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		
		if (customs != null) {
			// When custom fields exist, a combined array is returned. Otherwise the shared class
			// array itself is returned, so callers must not change it.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return this.propriedades;
	}	
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int orm_ContadorPosicao) {
		// The id is the first column, so its position equals the running column counter.
		return 0+orm_ContadorPosicao;
	}

	/**
	 * Built on first use by any of the three relationship methods and then reused.
	 */
	private List<Relacionamento> joins;

	/**Cria relacionamentos com outras entidades*/
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels = new ArrayList<Relacionamento>(9);
		try {
			Relacionamento rel;
			
			rel = new Relacionamento();
			
			rel = new Relacionamento();
			// Each relationship links a local foreign-key column to the related table's id column
			// and records the setter to call through reflection. Here ab183pcd is linked to ab18id
			// and filled through setAb18.
			rel.setJoinName("ab18");
			rel.setEntidadeDoParametro(new cadastro.Ab18());
			rel.setColunaObjeto("ab183pcd");
			rel.setColunaParametro("ab18id");
			// The lookup uses the Base parameter type because that is how the setter is declared.
			// A missing method ends up in the catch below.
			rel.setMetodo(this.getClass().getMethod("setAb18",Ab18Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab15");
			rel.setEntidadeDoParametro(new cadastro.Ab15());
			rel.setColunaObjeto("ab183tipo");
			rel.setColunaParametro("ab15id");
			rel.setMetodo(this.getClass().getMethod("setAb15",Ab15Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab80");
			rel.setEntidadeDoParametro(new cadastro.Ab80());
			rel.setColunaObjeto("ab183ent");
			rel.setColunaParametro("ab80id");
			rel.setMetodo(this.getClass().getMethod("setAb80",Ab80Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab20");
			rel.setEntidadeDoParametro(new cadastro.Ab20());
			rel.setColunaObjeto("ab183cc");
			rel.setColunaParametro("ab20id");
			rel.setMetodo(this.getClass().getMethod("setAb20",Ab20Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab40");
			rel.setEntidadeDoParametro(new cadastro.Ab40());
			rel.setColunaObjeto("ab183nat");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(this.getClass().getMethod("setAb40",Ab40Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab49");
			rel.setEntidadeDoParametro(new cadastro.Ab49());
			rel.setColunaObjeto("ab183codlct");
			rel.setColunaParametro("ab49id");
			rel.setMetodo(this.getClass().getMethod("setAb49",Ab49Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab31");
			rel.setEntidadeDoParametro(new cadastro.Ab31());
			rel.setColunaObjeto("ab183condpgto");
			rel.setColunaParametro("ab31id");
			rel.setMetodo(this.getClass().getMethod("setAb31",Ab31Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab02");
			rel.setEntidadeDoParametro(new cadastro.Ab02());
			rel.setColunaObjeto("ab183port");
			rel.setColunaParametro("ab02id");
			rel.setMetodo(this.getClass().getMethod("setAb02",Ab02Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab19");
			rel.setEntidadeDoParametro(new cadastro.Ab19());
			rel.setColunaObjeto("ab183oper");
			rel.setColunaParametro("ab19id");
			rel.setMetodo(this.getClass().getMethod("setAb19",Ab19Base.class));
			rels.add(rel);
			
			// There is one relationship per foreign-key field, nine in all. They are returned as a
			// read-only view.
			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			// Turns reflection failures into an unchecked exception, because the callers declare
			// no checked exceptions.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins==null) {
			joins = criaRelacionamentos();
		}		
		return joins;
	}	

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins==null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel:joins) {
			// Join names are matched without regard to case. The method returns null when no name
			// matches.
			if (rel.getJoinName().equalsIgnoreCase(joinName)) {
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins==null) {
			joins = criaRelacionamentos();
		}
		// A new filtered list is built on each call, holding only the relationships marked as
		// cascade.
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento rel:joins) {
			if (rel.isCascadeJoin()) {
				rels.add(rel);
			}
		}
		return rels;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is based on data and not on the id, so a lazy instance must load first. The
		// other object's values are read through its getters, which load it too.
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this == obj) return true;
		if (null == obj) return false;
		// Only objects of exactly the same runtime class can be equal.
		if (getClass() != obj.getClass()) return false;
		Ab183 other = (Ab183)obj;
		// Only the ab18 id and ab183campovlr decide equality. For example, two records with
		// different ab183id values but ab18 id 7 and ab183campovlr 3 are equal.
		if (this.ab18 == null) {
			if (other.getAb18() != null) return false;
		} else {
			if (other.getAb18() == null) return false;
			if (this.ab18.getValorId() == null) {
				if (other.getAb18().getValorId() != null) return false;
			} else {
				if (!this.ab18.getValorId().equals(other.getAb18().getValorId())) return false;
			}
		}
		if (this.ab183campovlr == null) {
			if (other.getAb183campovlr() != null) return false;
		} else {
			if (!this.ab183campovlr.equals(other.getAb183campovlr())) return false;
		}		
		return true;
	}

	@Override
	public int hashCode() {
		if (this.isLazy()) {
			this.loadLazy();
		}

		StringBuffer sb = new StringBuffer("");
		// Builds a string from the same two values that equals compares, so equal objects always
		// produce the same hash. With ab18 id 7 and ab183campovlr 3, it hashes "73"; a null value
		// adds nothing to the string.
		sb.append(  this.ab18==null ? "" : (this.ab18.getValorId()==null?"":this.ab18.getValorId()));
		sb.append(  this.ab183campovlr==null ? "" : this.ab183campovlr);		
		return sb.toString().hashCode();
	}

	@Override	
	public void validar() throws ValidacaoCadastroException {
		
	}

	@Override
	public String toString() {
		if (this.isLazy()) {
			this.loadLazy();
		}

		int contador=0;
		StringBuilder sb = new StringBuilder();
		// Loading happens first, so the values printed are the stored ones. Foreign keys appear as
		// ids.
		Object[] valores = this.ormGetValores();
		// The loop walks only the fourteen fixed properties, so custom fields are left out even
		// when valores holds them. This gives output such as "ab183id=5;ab183versao=1;ab183pcd=7",
		// with one pair per fixed property separated by semicolons.
		for (PropriedadeVO prop:propriedades) {
			if (contador!=0) {
				sb.append(";");
			}
			String key = prop.getNome();
			sb.append(key).append("=").append(valores[contador]);
			contador++;
		} 
		return sb.toString();
	}

}
