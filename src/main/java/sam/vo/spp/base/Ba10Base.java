/*
 * Maps one row of a table with the ba10 columns onto a Java object for the EntidadeMultitec
 * persistence layer, together with three child collections. Rows come in through ormQueryCreate,
 * which reads columns by offset in the order of propriedades, and go out through ormGetValores,
 * which emits values in that same order with related records reduced to their ids. An instance
 * built with lazy set holds only its id until a getter, setter, equals, hashCode or toString calls
 * loadLazy, which fetches a full copy by id and copies every field into this object. Setters on a
 * record that already has an id report the changed column's one-based position through
 * informeAlteracao. The relation list built once by criaRelacionamentos tells the layer which
 * column links to which entity and which public method receives each joined record.
 */
package sam.vo.spp.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import cadastro.Ab76;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab76Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.batch.Ba011;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba102;
import sam.vo.batch.Ba103;

/**
 * Abstract, yet ormDuplicarLazy and equals cast their argument to Ba10, so the instances copied
 * from or compared against must be Ba10 objects.
 */
public abstract class Ba10Base extends EntidadeMultitec { 

		/**
		 * Column order is the contract for the whole class: entry i is read from offset inicio + i
		 * in ormQueryCreate, written to valores[i] in ormGetValores, and reported as
		 * informeAlteracao(i + 1) by its setter. Adding, removing or reordering an entry means
		 * changing all three places and the custom-field offset 55 together. The seven BIGINT link
		 * columns (ba10empresa, ba10tipo, ba10comp, ba10ent, ba10docorigem, ba10itemplano, ba10dn)
		 * are held as entity references, not as fields with these names.
		 */
		PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ba10id",Types.BIGINT),
			new PropriedadeVO("ba10versao",Types.INTEGER),
			new PropriedadeVO("ba10empresa",Types.BIGINT),
			new PropriedadeVO("ba10tipo",Types.BIGINT),
			new PropriedadeVO("ba10num",Types.INTEGER),
			new PropriedadeVO("ba10data",Types.DATE),
			new PropriedadeVO("ba10comp",Types.BIGINT),
			new PropriedadeVO("ba10descr",Types.VARCHAR),
			new PropriedadeVO("ba10ent",Types.BIGINT),
			new PropriedadeVO("ba10entrega",Types.DATE),
			new PropriedadeVO("ba10qto",Types.DOUBLE),
			new PropriedadeVO("ba10qta",Types.DOUBLE),
			new PropriedadeVO("ba10plancomp",Types.DOUBLE),
			new PropriedadeVO("ba10planproc",Types.DOUBLE),
			new PropriedadeVO("ba10planindireto",Types.DOUBLE),
			new PropriedadeVO("ba10planmargem",Types.DOUBLE),
			new PropriedadeVO("ba10planimpostos",Types.DOUBLE),
			new PropriedadeVO("ba10plantotal",Types.DOUBLE),
			new PropriedadeVO("ba10planprecovda",Types.DOUBLE),
			new PropriedadeVO("ba10planvlrperda",Types.DOUBLE),
			new PropriedadeVO("ba10planunit",Types.DOUBLE),
			new PropriedadeVO("ba10realcomp",Types.DOUBLE),
			new PropriedadeVO("ba10realproc",Types.DOUBLE),
			new PropriedadeVO("ba10realindireto",Types.DOUBLE),
			new PropriedadeVO("ba10realmargem",Types.DOUBLE),
			new PropriedadeVO("ba10realimpostos",Types.DOUBLE),
			new PropriedadeVO("ba10realtotal",Types.DOUBLE),
			new PropriedadeVO("ba10realprecovda",Types.DOUBLE),
			new PropriedadeVO("ba10realvlrperda",Types.DOUBLE),
			new PropriedadeVO("ba10realunit",Types.DOUBLE),
			new PropriedadeVO("ba10contabcomp",Types.DOUBLE),
			new PropriedadeVO("ba10cancdata",Types.DATE),
			new PropriedadeVO("ba10cancuser",Types.VARCHAR),
			new PropriedadeVO("ba10cancmotivo",Types.VARCHAR),
			new PropriedadeVO("ba10aprovdata",Types.DATE),
			new PropriedadeVO("ba10docorigem",Types.BIGINT),
			new PropriedadeVO("ba10itemplano",Types.BIGINT),
			new PropriedadeVO("ba10dti",Types.DATE),
			new PropriedadeVO("ba10dtf",Types.DATE),
			new PropriedadeVO("ba10hi",Types.TIME),
			new PropriedadeVO("ba10hf",Types.TIME),
			new PropriedadeVO("ba10realdti",Types.DATE),
			new PropriedadeVO("ba10realdtf",Types.DATE),
			new PropriedadeVO("ba10realhi",Types.TIME),
			new PropriedadeVO("ba10realhf",Types.TIME),
			new PropriedadeVO("ba10stat",Types.INTEGER),
			new PropriedadeVO("ba10mesclar",Types.INTEGER),
			new PropriedadeVO("ba10procedim",Types.VARCHAR),
			new PropriedadeVO("ba10obs",Types.VARCHAR),
			new PropriedadeVO("ba10lote",Types.VARCHAR),
			new PropriedadeVO("ba10serie",Types.VARCHAR),
			new PropriedadeVO("ba10ajusteqtfixa",Types.INTEGER),
			new PropriedadeVO("ba10dn",Types.BIGINT),
			new PropriedadeVO("ba10du",Types.VARCHAR),
			new PropriedadeVO("ba10nv",Types.INTEGER)

		};

		/**
		 * Cached relation list; it stays null until the first call to ormGetAllRelacionamentos,
		 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade builds it.
		 */
		private List<Relacionamento> joins;
		/**
		 * Primary key. Also what getValorId returns, so it decides both whether loadLazy can find
		 * the row and whether setters report changes.
		 */
		protected Long ba10id;
		protected Integer ba10versao;
		/**
		 * Linked record for column ba10empresa, matched on aa65id in criaRelacionamentos.
		 */
		protected Aa65 aa65;
		/**
		 * Linked record for column ba10tipo, matched on ab15id.
		 */
		protected Ab15 ab15;
		protected Integer ba10num;
		protected Date ba10data;
		/**
		 * Linked record for column ba10comp, matched on ab76id.
		 */
		protected Ab76 ab76;
		protected String ba10descr;
		/**
		 * Linked record for column ba10ent, matched on ab80id; unlike aa65, ab15 and ab76, it is
		 * left null when the column is null.
		 */
		protected Ab80 ab80;
		protected Date ba10entrega;
		/**
		 * The Decimal fields from here to ba10contabcomp map to columns declared as Types.DOUBLE
		 * in propriedades.
		 */
		protected Decimal ba10qto;
		protected Decimal ba10qta;
		protected Decimal ba10plancomp;
		protected Decimal ba10planproc;
		protected Decimal ba10planindireto;
		protected Decimal ba10planmargem;
		protected Decimal ba10planimpostos;
		protected Decimal ba10plantotal;
		protected Decimal ba10planprecovda;
		protected Decimal ba10planvlrperda;
		protected Decimal ba10planunit;
		protected Decimal ba10realcomp;
		protected Decimal ba10realproc;
		protected Decimal ba10realindireto;
		protected Decimal ba10realmargem;
		protected Decimal ba10realimpostos;
		protected Decimal ba10realtotal;
		protected Decimal ba10realprecovda;
		protected Decimal ba10realvlrperda;
		protected Decimal ba10realunit;
		protected Decimal ba10contabcomp;
		protected Date ba10cancdata;
		protected String ba10cancuser;
		protected String ba10cancmotivo;
		protected Date ba10aprovdata;
		/**
		 * Link to another record of this same kind through column ba10docorigem, matched on
		 * ba10id.
		 */
		protected Ba10 ba10;
		/**
		 * Linked record for column ba10itemplano, matched on ba011id.
		 */
		protected Ba011 ba011;
		protected Date ba10dti;
		protected Date ba10dtf;
		/**
		 * The four Time fields are passed to ormGetValores as they are, while Date fields are
		 * rewrapped as java.sql.Date there.
		 */
		protected Time ba10hi;
		protected Time ba10hf;
		protected Date ba10realdti;
		protected Date ba10realdtf;
		protected Time ba10realhi;
		protected Time ba10realhf;
		protected Integer ba10stat;
		protected Integer ba10mesclar;
		protected String ba10procedim;
		protected String ba10obs;
		protected String ba10lote;
		protected String ba10serie;
		protected Integer ba10ajusteqtfixa;
		/**
		 * Linked record for column ba10dn, matched on aa30id.
		 */
		protected Aa30 aa30;
		protected String ba10du;
		protected Integer ba10nv;
		/**
		 * Child collections are not columns of this row; they are found through their docprod
		 * foreign keys, and an EmptySet here means not loaded yet.
		 */
		protected Set<Ba101> ba101s;
		protected Set<Ba102> ba102s;
		protected Set<Ba103> ba103s;

		/**
		 * Only the id is set eagerly. With lazy true, the remaining fields fill in on first access
		 * through loadLazy.
		 */
		public Ba10Base(Long id,boolean lazy) {
			super(lazy);
			this.ba10id = id;
			// New objects start at version 1; a lazy load later overwrites this with the stored
			// version.
			this.ba10versao = 1;
			// EmptySet is a marker for children not fetched. getBa101s, addToBa101s and
			// ormGetRegistrosCascade all test for it with instanceof, so a plain empty set here
			// would not behave the same.
			ba101s = new EmptySet<Ba101>();
			ba102s = new EmptySet<Ba102>();
			ba103s = new EmptySet<Ba103>();

		}
		

		/**
		 * Does not trigger loadLazy, because loadLazy itself needs the id to find the row.
		 */
		public Long getBa10id() {

			return ba10id;
		}

		/**
		 * Changes the key without loading or change reporting; a lazy object given a different id
		 * will load that other row on its next access.
		 */
		public void setBa10id(Long ba10id) {

			this.ba10id = ba10id;
		}
	

		/**
		 * Each getter below follows this pattern: load the full row first if this object is still
		 * lazy, then return the field.
		 */
		public Integer getBa10versao() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10versao;
		}

		/**
		 * Each setter below follows this pattern. Loading first makes the comparison run against
		 * the stored value rather than an unfilled field. The number passed to informeAlteracao is
		 * the property's index in propriedades plus one; ba10versao is index 1, so it reports 2.
		 */
		public void setBa10versao(Integer ba10versao) {
			if (isLazy()) {
				loadLazy();
			}
			// Objects without an id are new, so no change is reported for them; the value is still
			// assigned.
			if (getValorId() != null) {
				if(!isEquals(this.ba10versao, ba10versao)){
					this.informeAlteracao(2);
				}
			}
			// Assignment comes after the comparison, since isEquals needs the old value still in
			// the field.
			this.ba10versao = ba10versao;
		}
	

		public Aa65 getAa65() {
			if (isLazy()) {
				loadLazy();
			}
			return aa65;
		}

		/**
		 * Accepts the Base type but stores the concrete Aa65; an argument of another Aa65Base
		 * subtype makes the cast throw ClassCastException after the change was already reported.
		 */
		public void setAa65(Aa65Base aa65) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				// Compares against the uncast argument, so a null argument still counts as a
				// change when a link was set.
				if(!isEquals(this.aa65, aa65)){
					this.informeAlteracao(3);
				}
			}
			this.aa65 = (Aa65) aa65;
		}
	

		public Ab15 getAb15() {
			if (isLazy()) {
				loadLazy();
			}
			return ab15;
		}

		public void setAb15(Ab15Base ab15) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ab15, ab15)){
					this.informeAlteracao(4);
				}
			}
			this.ab15 = (Ab15) ab15;
		}
	

		public Integer getBa10num() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10num;
		}

		/**
		 * Worked case: on a loaded record with id 40 and ba10num 4, setBa10num(5) calls
		 * informeAlteracao(5) and stores 5; a second setBa10num(5) finds equal values and reports
		 * nothing.
		 */
		public void setBa10num(Integer ba10num) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10num, ba10num)){
					this.informeAlteracao(5);
				}
			}
			this.ba10num = ba10num;
		}
	

		public Date getBa10data() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10data;
		}

		public void setBa10data(Date ba10data) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10data, ba10data)){
					this.informeAlteracao(6);
				}
			}
			this.ba10data = ba10data;
		}
	

		public Ab76 getAb76() {
			if (isLazy()) {
				loadLazy();
			}
			return ab76;
		}

		public void setAb76(Ab76Base ab76) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ab76, ab76)){
					this.informeAlteracao(7);
				}
			}
			this.ab76 = (Ab76) ab76;
		}
	

		public String getBa10descr() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10descr;
		}

		public void setBa10descr(String ba10descr) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10descr, ba10descr)){
					this.informeAlteracao(8);
				}
			}
			this.ba10descr = ba10descr;
		}
	

		public Ab80 getAb80() {
			if (isLazy()) {
				loadLazy();
			}
			return ab80;
		}

		public void setAb80(Ab80Base ab80) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ab80, ab80)){
					this.informeAlteracao(9);
				}
			}
			this.ab80 = (Ab80) ab80;
		}
	

		public Date getBa10entrega() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10entrega;
		}

		public void setBa10entrega(Date ba10entrega) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10entrega, ba10entrega)){
					this.informeAlteracao(10);
				}
			}
			this.ba10entrega = ba10entrega;
		}
	

		public Decimal getBa10qto() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10qto;
		}

		/**
		 * ba10qto sits at index 10 of propriedades, hence the report number 11.
		 */
		public void setBa10qto(Decimal ba10qto) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10qto, ba10qto)){
					this.informeAlteracao(11);
				}
			}
			this.ba10qto = ba10qto;
		}
	

		public Decimal getBa10qta() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10qta;
		}

		public void setBa10qta(Decimal ba10qta) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10qta, ba10qta)){
					this.informeAlteracao(12);
				}
			}
			this.ba10qta = ba10qta;
		}
	

		public Decimal getBa10plancomp() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10plancomp;
		}

		public void setBa10plancomp(Decimal ba10plancomp) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10plancomp, ba10plancomp)){
					this.informeAlteracao(13);
				}
			}
			this.ba10plancomp = ba10plancomp;
		}
	

		public Decimal getBa10planproc() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10planproc;
		}

		public void setBa10planproc(Decimal ba10planproc) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10planproc, ba10planproc)){
					this.informeAlteracao(14);
				}
			}
			this.ba10planproc = ba10planproc;
		}
	

		public Decimal getBa10planindireto() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10planindireto;
		}

		public void setBa10planindireto(Decimal ba10planindireto) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10planindireto, ba10planindireto)){
					this.informeAlteracao(15);
				}
			}
			this.ba10planindireto = ba10planindireto;
		}
	

		public Decimal getBa10planmargem() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10planmargem;
		}

		public void setBa10planmargem(Decimal ba10planmargem) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10planmargem, ba10planmargem)){
					this.informeAlteracao(16);
				}
			}
			this.ba10planmargem = ba10planmargem;
		}
	

		public Decimal getBa10planimpostos() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10planimpostos;
		}

		public void setBa10planimpostos(Decimal ba10planimpostos) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10planimpostos, ba10planimpostos)){
					this.informeAlteracao(17);
				}
			}
			this.ba10planimpostos = ba10planimpostos;
		}
	

		public Decimal getBa10plantotal() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10plantotal;
		}

		public void setBa10plantotal(Decimal ba10plantotal) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10plantotal, ba10plantotal)){
					this.informeAlteracao(18);
				}
			}
			this.ba10plantotal = ba10plantotal;
		}
	

		public Decimal getBa10planprecovda() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10planprecovda;
		}

		public void setBa10planprecovda(Decimal ba10planprecovda) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10planprecovda, ba10planprecovda)){
					this.informeAlteracao(19);
				}
			}
			this.ba10planprecovda = ba10planprecovda;
		}
	

		public Decimal getBa10planvlrperda() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10planvlrperda;
		}

		public void setBa10planvlrperda(Decimal ba10planvlrperda) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10planvlrperda, ba10planvlrperda)){
					this.informeAlteracao(20);
				}
			}
			this.ba10planvlrperda = ba10planvlrperda;
		}
	

		public Decimal getBa10planunit() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10planunit;
		}

		public void setBa10planunit(Decimal ba10planunit) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10planunit, ba10planunit)){
					this.informeAlteracao(21);
				}
			}
			this.ba10planunit = ba10planunit;
		}
	

		public Decimal getBa10realcomp() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realcomp;
		}

		public void setBa10realcomp(Decimal ba10realcomp) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realcomp, ba10realcomp)){
					this.informeAlteracao(22);
				}
			}
			this.ba10realcomp = ba10realcomp;
		}
	

		public Decimal getBa10realproc() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realproc;
		}

		public void setBa10realproc(Decimal ba10realproc) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realproc, ba10realproc)){
					this.informeAlteracao(23);
				}
			}
			this.ba10realproc = ba10realproc;
		}
	

		public Decimal getBa10realindireto() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realindireto;
		}

		public void setBa10realindireto(Decimal ba10realindireto) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realindireto, ba10realindireto)){
					this.informeAlteracao(24);
				}
			}
			this.ba10realindireto = ba10realindireto;
		}
	

		public Decimal getBa10realmargem() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realmargem;
		}

		public void setBa10realmargem(Decimal ba10realmargem) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realmargem, ba10realmargem)){
					this.informeAlteracao(25);
				}
			}
			this.ba10realmargem = ba10realmargem;
		}
	

		public Decimal getBa10realimpostos() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realimpostos;
		}

		public void setBa10realimpostos(Decimal ba10realimpostos) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realimpostos, ba10realimpostos)){
					this.informeAlteracao(26);
				}
			}
			this.ba10realimpostos = ba10realimpostos;
		}
	

		public Decimal getBa10realtotal() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realtotal;
		}

		public void setBa10realtotal(Decimal ba10realtotal) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realtotal, ba10realtotal)){
					this.informeAlteracao(27);
				}
			}
			this.ba10realtotal = ba10realtotal;
		}
	

		public Decimal getBa10realprecovda() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realprecovda;
		}

		public void setBa10realprecovda(Decimal ba10realprecovda) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realprecovda, ba10realprecovda)){
					this.informeAlteracao(28);
				}
			}
			this.ba10realprecovda = ba10realprecovda;
		}
	

		public Decimal getBa10realvlrperda() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realvlrperda;
		}

		public void setBa10realvlrperda(Decimal ba10realvlrperda) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realvlrperda, ba10realvlrperda)){
					this.informeAlteracao(29);
				}
			}
			this.ba10realvlrperda = ba10realvlrperda;
		}
	

		public Decimal getBa10realunit() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realunit;
		}

		public void setBa10realunit(Decimal ba10realunit) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realunit, ba10realunit)){
					this.informeAlteracao(30);
				}
			}
			this.ba10realunit = ba10realunit;
		}
	

		public Decimal getBa10contabcomp() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10contabcomp;
		}

		public void setBa10contabcomp(Decimal ba10contabcomp) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10contabcomp, ba10contabcomp)){
					this.informeAlteracao(31);
				}
			}
			this.ba10contabcomp = ba10contabcomp;
		}
	

		public Date getBa10cancdata() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10cancdata;
		}

		public void setBa10cancdata(Date ba10cancdata) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10cancdata, ba10cancdata)){
					this.informeAlteracao(32);
				}
			}
			this.ba10cancdata = ba10cancdata;
		}
	

		public String getBa10cancuser() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10cancuser;
		}

		public void setBa10cancuser(String ba10cancuser) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10cancuser, ba10cancuser)){
					this.informeAlteracao(33);
				}
			}
			this.ba10cancuser = ba10cancuser;
		}
	

		public String getBa10cancmotivo() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10cancmotivo;
		}

		public void setBa10cancmotivo(String ba10cancmotivo) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10cancmotivo, ba10cancmotivo)){
					this.informeAlteracao(34);
				}
			}
			this.ba10cancmotivo = ba10cancmotivo;
		}
	

		public Date getBa10aprovdata() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10aprovdata;
		}

		public void setBa10aprovdata(Date ba10aprovdata) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10aprovdata, ba10aprovdata)){
					this.informeAlteracao(35);
				}
			}
			this.ba10aprovdata = ba10aprovdata;
		}
	

		public Ba10 getBa10() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10;
		}

		/**
		 * Setting the self link to this same object is not prevented here.
		 */
		public void setBa10(Ba10Base ba10) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10, ba10)){
					this.informeAlteracao(36);
				}
			}
			this.ba10 = (Ba10) ba10;
		}
	

		public Ba011 getBa011() {
			if (isLazy()) {
				loadLazy();
			}
			return ba011;
		}

		public void setBa011(Ba011Base ba011) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba011, ba011)){
					this.informeAlteracao(37);
				}
			}
			this.ba011 = (Ba011) ba011;
		}
	

		public Date getBa10dti() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10dti;
		}

		public void setBa10dti(Date ba10dti) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10dti, ba10dti)){
					this.informeAlteracao(38);
				}
			}
			this.ba10dti = ba10dti;
		}
	

		public Date getBa10dtf() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10dtf;
		}

		public void setBa10dtf(Date ba10dtf) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10dtf, ba10dtf)){
					this.informeAlteracao(39);
				}
			}
			this.ba10dtf = ba10dtf;
		}
	

		public Time getBa10hi() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10hi;
		}

		public void setBa10hi(Time ba10hi) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10hi, ba10hi)){
					this.informeAlteracao(40);
				}
			}
			this.ba10hi = ba10hi;
		}
	

		public Time getBa10hf() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10hf;
		}

		public void setBa10hf(Time ba10hf) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10hf, ba10hf)){
					this.informeAlteracao(41);
				}
			}
			this.ba10hf = ba10hf;
		}
	

		public Date getBa10realdti() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realdti;
		}

		public void setBa10realdti(Date ba10realdti) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realdti, ba10realdti)){
					this.informeAlteracao(42);
				}
			}
			this.ba10realdti = ba10realdti;
		}
	

		public Date getBa10realdtf() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realdtf;
		}

		public void setBa10realdtf(Date ba10realdtf) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realdtf, ba10realdtf)){
					this.informeAlteracao(43);
				}
			}
			this.ba10realdtf = ba10realdtf;
		}
	

		public Time getBa10realhi() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realhi;
		}

		public void setBa10realhi(Time ba10realhi) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realhi, ba10realhi)){
					this.informeAlteracao(44);
				}
			}
			this.ba10realhi = ba10realhi;
		}
	

		public Time getBa10realhf() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10realhf;
		}

		public void setBa10realhf(Time ba10realhf) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10realhf, ba10realhf)){
					this.informeAlteracao(45);
				}
			}
			this.ba10realhf = ba10realhf;
		}
	

		public Integer getBa10stat() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10stat;
		}

		/**
		 * ba10stat is index 45, so a change reports 46.
		 */
		public void setBa10stat(Integer ba10stat) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10stat, ba10stat)){
					this.informeAlteracao(46);
				}
			}
			this.ba10stat = ba10stat;
		}
	

		public Integer getBa10mesclar() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10mesclar;
		}

		public void setBa10mesclar(Integer ba10mesclar) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10mesclar, ba10mesclar)){
					this.informeAlteracao(47);
				}
			}
			this.ba10mesclar = ba10mesclar;
		}
	

		public String getBa10procedim() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10procedim;
		}

		public void setBa10procedim(String ba10procedim) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10procedim, ba10procedim)){
					this.informeAlteracao(48);
				}
			}
			this.ba10procedim = ba10procedim;
		}
	

		public String getBa10obs() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10obs;
		}

		public void setBa10obs(String ba10obs) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10obs, ba10obs)){
					this.informeAlteracao(49);
				}
			}
			this.ba10obs = ba10obs;
		}
	

		public String getBa10lote() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10lote;
		}

		public void setBa10lote(String ba10lote) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10lote, ba10lote)){
					this.informeAlteracao(50);
				}
			}
			this.ba10lote = ba10lote;
		}
	

		public String getBa10serie() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10serie;
		}

		public void setBa10serie(String ba10serie) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10serie, ba10serie)){
					this.informeAlteracao(51);
				}
			}
			this.ba10serie = ba10serie;
		}
	

		public Integer getBa10ajusteqtfixa() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10ajusteqtfixa;
		}

		public void setBa10ajusteqtfixa(Integer ba10ajusteqtfixa) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10ajusteqtfixa, ba10ajusteqtfixa)){
					this.informeAlteracao(52);
				}
			}
			this.ba10ajusteqtfixa = ba10ajusteqtfixa;
		}
	

		public Aa30 getAa30() {
			if (isLazy()) {
				loadLazy();
			}
			return aa30;
		}

		/**
		 * Setter for the record behind column ba10dn; index 52, reporting 53.
		 */
		public void setAa30(Aa30Base aa30) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.aa30, aa30)){
					this.informeAlteracao(53);
				}
			}
			this.aa30 = (Aa30) aa30;
		}
	

		public String getBa10du() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10du;
		}

		public void setBa10du(String ba10du) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10du, ba10du)){
					this.informeAlteracao(54);
				}
			}
			this.ba10du = ba10du;
		}
	

		public Integer getBa10nv() {
			if (isLazy()) {
				loadLazy();
			}
			return ba10nv;
		}

		/**
		 * Last fixed column: index 54 reports 55, which is also why custom fields start at offset
		 * 55 elsewhere.
		 */
		public void setBa10nv(Integer ba10nv) {
			if (isLazy()) {
				loadLazy();
			}
			if (getValorId() != null) {
				if(!isEquals(this.ba10nv, ba10nv)){
					this.informeAlteracao(55);
				}
			}
			this.ba10nv = ba10nv;
		}
	

		/**
		 * On first call after construction, swaps the EmptySet marker for a set fetched through
		 * the ba101docprod column, keyed on this object; later calls return that same set.
		 */
		public Set<Ba101> getBa101s() {
			if (isLazy()) {
				loadLazy();
			}
			if(ba101s instanceof EmptySet){
				ba101s = new EntidadeMultitecDAO().getSetLazy(this, "ba101docprod", Ba101.class);
			}
			return ba101s;
		}

		/**
		 * Replaces the set directly with no lazy load and no change report; passing an EmptySet
		 * makes the next getBa101s fetch again.
		 */
		public void setBa101s(Set<Ba101> ba101s) {
			this.ba101s = ba101s;
		}
		
		/**
		 * Adds one child and points it back at this object. A null child is ignored before any
		 * loading happens.
		 */
		public void addToBa101s(Ba101 registro){
			if(registro == null) return;
			if (isLazy()) loadLazy();
			// A null set, as left by setBa101s(null), gets a fresh PersistSet for Ba101 rather
			// than a fetch.
			if(this.ba101s == null) {
				this.ba101s = new PersistSet(Ba101.class);
			}
			if(ba101s instanceof EmptySet){
				// While inLoadLazy is set, the children are being filled in from a load already in
				// progress, so a fresh set is used instead of fetching again; otherwise the stored
				// children are fetched first so the new one is added alongside them.
				if(inLoadLazy) {
					ba101s = new PersistSet(Ba101.class);
				} else {
					ba101s = new EntidadeMultitecDAO().getSetLazy(this, "ba101docprod", Ba101.class);
				}
			}
			// Back link set before adding, so the child already points here if the set's add logic
			// reads it.
			registro.setBa10(this);
			this.ba101s.add(registro);
			
		}
	

		/**
		 * Same scheme as getBa101s, through column ba102docprod.
		 */
		public Set<Ba102> getBa102s() {
			if (isLazy()) {
				loadLazy();
			}
			if(ba102s instanceof EmptySet){
				ba102s = new EntidadeMultitecDAO().getSetLazy(this, "ba102docprod", Ba102.class);
			}
			return ba102s;
		}

		public void setBa102s(Set<Ba102> ba102s) {
			this.ba102s = ba102s;
		}
		
		/**
		 * Same scheme as addToBa101s for Ba102 children.
		 */
		public void addToBa102s(Ba102 registro){
			if(registro == null) return;
			if (isLazy()) loadLazy();
			if(this.ba102s == null) {
				this.ba102s = new PersistSet(Ba102.class);
			}
			if(ba102s instanceof EmptySet){
				if(inLoadLazy) {
					ba102s = new PersistSet(Ba102.class);
				} else {
					ba102s = new EntidadeMultitecDAO().getSetLazy(this, "ba102docprod", Ba102.class);
				}
			}
			registro.setBa10(this);
			this.ba102s.add(registro);
			
		}
	

		/**
		 * Same scheme as getBa101s, through column ba103docprod.
		 */
		public Set<Ba103> getBa103s() {
			if (isLazy()) {
				loadLazy();
			}
			if(ba103s instanceof EmptySet){
				ba103s = new EntidadeMultitecDAO().getSetLazy(this, "ba103docprod", Ba103.class);
			}
			return ba103s;
		}

		public void setBa103s(Set<Ba103> ba103s) {
			this.ba103s = ba103s;
		}
		
		/**
		 * Same scheme as addToBa101s for Ba103 children.
		 */
		public void addToBa103s(Ba103 registro){
			if(registro == null) return;
			if (isLazy()) loadLazy();
			if(this.ba103s == null) {
				this.ba103s = new PersistSet(Ba103.class);
			}
			if(ba103s instanceof EmptySet){
				if(inLoadLazy) {
					ba103s = new PersistSet(Ba103.class);
				} else {
					ba103s = new EntidadeMultitecDAO().getSetLazy(this, "ba103docprod", Ba103.class);
				}
			}
			registro.setBa10(this);
			this.ba103s.add(registro);
			
		}
	

	    /**
	     * Fills every field from one result row whose ba10 columns begin at offset inicio, in
	     * propriedades order. Linked records become lazy objects holding only the id, so reading a
	     * row does no further queries. Child sets are not touched and keep their current contents.
	     */
	    @Override
		public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {

            ba10id = rs.getLong(inicio + 0);

            ba10versao = rs.getInteger(inicio + 1);

            // aa65, ab15, ab76 and aa30 are built with no null check on the column, unlike ab80,
            // ba10 and ba011 below.
            aa65 = new Aa65(rs.getLong(inicio + 2), true);

            ab15 = new Ab15(rs.getLong(inicio + 3), true);

            ba10num = rs.getInteger(inicio + 4);

            ba10data = rs.getDate(inicio + 5);

            ab76 = new Ab76(rs.getLong(inicio + 6), true);

            ba10descr = rs.getString(inicio + 7);

            // Null column leaves the link null; otherwise a lazy Ab80 with that id is created,
            // reading the column twice.
            ab80 = rs.getLong(inicio + 8) == null ? null : new Ab80(rs.getLong(inicio + 8), true);

            ba10entrega = rs.getDate(inicio + 9);

            ba10qto = rs.getDecimal(inicio + 10);

            ba10qta = rs.getDecimal(inicio + 11);

            ba10plancomp = rs.getDecimal(inicio + 12);

            ba10planproc = rs.getDecimal(inicio + 13);

            ba10planindireto = rs.getDecimal(inicio + 14);

            ba10planmargem = rs.getDecimal(inicio + 15);

            ba10planimpostos = rs.getDecimal(inicio + 16);

            ba10plantotal = rs.getDecimal(inicio + 17);

            ba10planprecovda = rs.getDecimal(inicio + 18);

            ba10planvlrperda = rs.getDecimal(inicio + 19);

            ba10planunit = rs.getDecimal(inicio + 20);

            ba10realcomp = rs.getDecimal(inicio + 21);

            ba10realproc = rs.getDecimal(inicio + 22);

            ba10realindireto = rs.getDecimal(inicio + 23);

            ba10realmargem = rs.getDecimal(inicio + 24);

            ba10realimpostos = rs.getDecimal(inicio + 25);

            ba10realtotal = rs.getDecimal(inicio + 26);

            ba10realprecovda = rs.getDecimal(inicio + 27);

            ba10realvlrperda = rs.getDecimal(inicio + 28);

            ba10realunit = rs.getDecimal(inicio + 29);

            ba10contabcomp = rs.getDecimal(inicio + 30);

            ba10cancdata = rs.getDate(inicio + 31);

            ba10cancuser = rs.getString(inicio + 32);

            ba10cancmotivo = rs.getString(inicio + 33);

            ba10aprovdata = rs.getDate(inicio + 34);

            // Self link through ba10docorigem, built as a lazy Ba10 only when the column holds a
            // value.
            ba10 = rs.getLong(inicio + 35) == null ? null : new Ba10(rs.getLong(inicio + 35), true);

            ba011 = rs.getLong(inicio + 36) == null ? null : new Ba011(rs.getLong(inicio + 36), true);

            ba10dti = rs.getDate(inicio + 37);

            ba10dtf = rs.getDate(inicio + 38);

            ba10hi = rs.getTime(inicio + 39);

            ba10hf = rs.getTime(inicio + 40);

            ba10realdti = rs.getDate(inicio + 41);

            ba10realdtf = rs.getDate(inicio + 42);

            ba10realhi = rs.getTime(inicio + 43);

            ba10realhf = rs.getTime(inicio + 44);

            ba10stat = rs.getInteger(inicio + 45);

            ba10mesclar = rs.getInteger(inicio + 46);

            ba10procedim = rs.getString(inicio + 47);

            ba10obs = rs.getString(inicio + 48);

            ba10lote = rs.getString(inicio + 49);

            ba10serie = rs.getString(inicio + 50);

            ba10ajusteqtfixa = rs.getInteger(inicio + 51);

            // Offset 52 is ba10dn in propriedades, stored as the aa30 link.
            aa30 = new Aa30(rs.getLong(inicio + 52), true);

            ba10du = rs.getString(inicio + 53);

            ba10nv = rs.getInteger(inicio + 54);

			// Custom fields configured for this class follow the 55 fixed columns; field i is read
			// untyped from inicio + 55 + i. With inicio 1 and two custom fields, they come from
			// columns 56 and 57.
			PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
			if (fields != null) {
				for (int i=0; i < fields.length; i++) {
					// The false argument is passed to every custom value set during loading, in
					// this method and in ormDuplicarLazy.
					setCustomFieldValue(fields[i].getNome(),rs.getObject(inicio + 55 + i, MultiSQLType.NO_TYPED),false);
				}
			}

		}

		/**
		 * Turns a lazy object into a full one by fetching a separate instance with the same class
		 * and id and copying its state here.
		 */
		private void loadLazy(){
			try {
				EntidadeMultitec entidadeMultitec = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
				// A missing row becomes a runtime exception naming the class and id. Being thrown
				// inside the try, it is caught below and becomes the cause of the general load
				// error.
				if(entidadeMultitec == null){
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+ " Id: "+getValorId()+"");
				}
				ormDuplicarLazy(entidadeMultitec);
				// Cleared only after the copy succeeds; if fetching or copying fails, the object
				// stays lazy and the next access tries again.
				this.isLazy = false;
			} catch (Exception e) {
				throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
			}
		}

	    /**
	     * Copies all fields, child sets and custom field values from a loaded instance into this
	     * one.
	     */
	    @Override
		public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
			// The source must be a Ba10; any other EntidadeMultitec fails this cast.
			Ba10 value = (Ba10)entidadeMultitec;
			this.ba10id = value.ba10id;
			this.ba10versao = value.ba10versao;
			this.aa65 = value.aa65;
			this.ab15 = value.ab15;
			this.ba10num = value.ba10num;
			this.ba10data = value.ba10data;
			this.ab76 = value.ab76;
			this.ba10descr = value.ba10descr;
			this.ab80 = value.ab80;
			this.ba10entrega = value.ba10entrega;
			this.ba10qto = value.ba10qto;
			this.ba10qta = value.ba10qta;
			this.ba10plancomp = value.ba10plancomp;
			this.ba10planproc = value.ba10planproc;
			this.ba10planindireto = value.ba10planindireto;
			this.ba10planmargem = value.ba10planmargem;
			this.ba10planimpostos = value.ba10planimpostos;
			this.ba10plantotal = value.ba10plantotal;
			this.ba10planprecovda = value.ba10planprecovda;
			this.ba10planvlrperda = value.ba10planvlrperda;
			this.ba10planunit = value.ba10planunit;
			this.ba10realcomp = value.ba10realcomp;
			this.ba10realproc = value.ba10realproc;
			this.ba10realindireto = value.ba10realindireto;
			this.ba10realmargem = value.ba10realmargem;
			this.ba10realimpostos = value.ba10realimpostos;
			this.ba10realtotal = value.ba10realtotal;
			this.ba10realprecovda = value.ba10realprecovda;
			this.ba10realvlrperda = value.ba10realvlrperda;
			this.ba10realunit = value.ba10realunit;
			this.ba10contabcomp = value.ba10contabcomp;
			this.ba10cancdata = value.ba10cancdata;
			this.ba10cancuser = value.ba10cancuser;
			this.ba10cancmotivo = value.ba10cancmotivo;
			this.ba10aprovdata = value.ba10aprovdata;
			this.ba10 = value.ba10;
			this.ba011 = value.ba011;
			this.ba10dti = value.ba10dti;
			this.ba10dtf = value.ba10dtf;
			this.ba10hi = value.ba10hi;
			this.ba10hf = value.ba10hf;
			this.ba10realdti = value.ba10realdti;
			this.ba10realdtf = value.ba10realdtf;
			this.ba10realhi = value.ba10realhi;
			this.ba10realhf = value.ba10realhf;
			this.ba10stat = value.ba10stat;
			this.ba10mesclar = value.ba10mesclar;
			this.ba10procedim = value.ba10procedim;
			this.ba10obs = value.ba10obs;
			this.ba10lote = value.ba10lote;
			this.ba10serie = value.ba10serie;
			this.ba10ajusteqtfixa = value.ba10ajusteqtfixa;
			this.aa30 = value.aa30;
			this.ba10du = value.ba10du;
			this.ba10nv = value.ba10nv;
			// References, not copies: after this, both objects share the same child set objects.
			this.ba101s = value.ba101s;
			this.ba102s = value.ba102s;
			this.ba103s = value.ba103s;
			// Custom values are copied by name, so both objects must use the same custom field
			// configuration, which holds here because both have this class.
			PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
			if (fields != null) {
				for (int i=0; i < fields.length; i++) {
					setCustomFieldValue(fields[i].getNome(),value.getCustomFieldValue(fields[i].getNome()),false);
				}
			}

		}

	 	/**
	 	 * Builds the row to write, in propriedades order, through the public getters so a lazy
	 	 * object loads first.
	 	 */
	 	@Override
		public Object[] ormGetValores(){
			// Sized from ormGetPropriedades, which groups in the custom fields when any exist, so
			// slots from 55 onward have room.
			Object[] valores = new Object[ormGetPropriedades().length];
			valores[0] = this.getBa10id();
			valores[1] = this.getBa10versao();
			// Linked records are written as their ids; a missing link, or a link whose id is null,
			// becomes null.
			valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
			valores[3] = this.getAb15() == null ? null : this.getAb15().getValorId();
			valores[4] = this.getBa10num();
			// java.util.Date values are rewrapped as java.sql.Date from the same millisecond
			// value; null stays null.
			valores[5] = this.getBa10data() == null ? null : new java.sql.Date(this.getBa10data().getTime());
			valores[6] = this.getAb76() == null ? null : this.getAb76().getValorId();
			valores[7] = this.getBa10descr();
			valores[8] = this.getAb80() == null ? null : this.getAb80().getValorId();
			valores[9] = this.getBa10entrega() == null ? null : new java.sql.Date(this.getBa10entrega().getTime());
			valores[10] = this.getBa10qto();
			valores[11] = this.getBa10qta();
			valores[12] = this.getBa10plancomp();
			valores[13] = this.getBa10planproc();
			valores[14] = this.getBa10planindireto();
			valores[15] = this.getBa10planmargem();
			valores[16] = this.getBa10planimpostos();
			valores[17] = this.getBa10plantotal();
			valores[18] = this.getBa10planprecovda();
			valores[19] = this.getBa10planvlrperda();
			valores[20] = this.getBa10planunit();
			valores[21] = this.getBa10realcomp();
			valores[22] = this.getBa10realproc();
			valores[23] = this.getBa10realindireto();
			valores[24] = this.getBa10realmargem();
			valores[25] = this.getBa10realimpostos();
			valores[26] = this.getBa10realtotal();
			valores[27] = this.getBa10realprecovda();
			valores[28] = this.getBa10realvlrperda();
			valores[29] = this.getBa10realunit();
			valores[30] = this.getBa10contabcomp();
			valores[31] = this.getBa10cancdata() == null ? null : new java.sql.Date(this.getBa10cancdata().getTime());
			valores[32] = this.getBa10cancuser();
			valores[33] = this.getBa10cancmotivo();
			valores[34] = this.getBa10aprovdata() == null ? null : new java.sql.Date(this.getBa10aprovdata().getTime());
			valores[35] = this.getBa10() == null ? null : this.getBa10().getValorId();
			valores[36] = this.getBa011() == null ? null : this.getBa011().getValorId();
			valores[37] = this.getBa10dti() == null ? null : new java.sql.Date(this.getBa10dti().getTime());
			valores[38] = this.getBa10dtf() == null ? null : new java.sql.Date(this.getBa10dtf().getTime());
			// Time values go into the array unchanged.
			valores[39] = this.getBa10hi();
			valores[40] = this.getBa10hf();
			valores[41] = this.getBa10realdti() == null ? null : new java.sql.Date(this.getBa10realdti().getTime());
			valores[42] = this.getBa10realdtf() == null ? null : new java.sql.Date(this.getBa10realdtf().getTime());
			valores[43] = this.getBa10realhi();
			valores[44] = this.getBa10realhf();
			valores[45] = this.getBa10stat();
			valores[46] = this.getBa10mesclar();
			valores[47] = this.getBa10procedim();
			valores[48] = this.getBa10obs();
			valores[49] = this.getBa10lote();
			valores[50] = this.getBa10serie();
			valores[51] = this.getBa10ajusteqtfixa();
			valores[52] = this.getAa30() == null ? null : this.getAa30().getValorId();
			valores[53] = this.getBa10du();
			valores[54] = this.getBa10nv();			

			// Custom values fill slots 55 onward in the same order ormQueryCreate reads them.
			PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
			if (fields != null) {
				for (int i=0; i < fields.length; i++) {
					valores[55 + i] = getCustomFieldValue(fields[i].getNome());
				}
			}

			return valores;
		}

		/**
		 * Name of the key column, first in propriedades.
		 */
		@Override
		public String getCampoId() {
			return "ba10id";
		}

		/**
		 * Reads the field directly so loadLazy can call it without recursing into another load.
		 */
		@Override
		public Long getValorId() {
			return this.ba10id;
		}

		/**
		 * Assigns the key directly, skipping the setter's checks.
		 */
		@Override
		public void ormSetValorId(Long valorId) {
			this.ba10id = valorId;
		}

		/**
		 * Name of the version column, index 1 of propriedades.
		 */
		@Override
		public String ormGetCampoVersao() {
			return "ba10versao";
		}

		/**
		 * Goes through setBa10versao, so it may load the row and, when an id exists, reports a
		 * change as position 2.
		 */
		@Override
		public void ormSetValorVersao(int valor) {
			this.setBa10versao(valor);
		}

		/**
		 * Returns the field directly with no lazy load.
		 */
		@Override
		public int ormGetValorVersao() {
			return this.ba10versao;
		}

	    /**
	     * Returns the fixed array as is when there are no custom fields; otherwise a grouped array
	     * built from it on each call.
	     */
	    @Override
	    public PropriedadeVO[] ormGetPropriedades() {

	        if (super.getCustomFields(this.getClass()) != null) {
	        	return criaPropriedadesAgrupadas(propriedades);
	        }

	        return propriedades;
	    }

		/**
		 * Name of the database sequence used for new ids.
		 */
		@Override
		public String ormGetSequenceName() {
			return "ba_sequence";
		}

		/**
		 * The key is the first column, so its position equals the starting offset.
		 */
		@Override
		public int ormGetIndexId(int inicial) {
			return (inicial + 0);
		}

		/**
		 * Describes each link for the persistence layer: join name, a sample of the target entity,
		 * the local column, the target column and the public method that stores a joined record.
		 * Seven entries link single records; the last three are cascade joins for the child sets.
		 */
		private List<Relacionamento> criaRelacionamentos() {
			try {
				List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(10);
				Relacionamento relacionamento = null;

				relacionamento = new Relacionamento();
				relacionamento = new Relacionamento();
				// Join names are matched case-insensitively by ormGetRelacionamentoByName.
				relacionamento.setJoinName("aa65");
				relacionamento.setEntidadeDoParametro(new Aa65());
				relacionamento.setColunaObjeto("ba10empresa");
				relacionamento.setColunaParametro("aa65id");
				// Looked up by reflection on the runtime class, so the method must stay public and
				// keep this exact parameter type or the list fails to build.
				relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
				relacionamentos.add(relacionamento);

				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ab15");
				relacionamento.setEntidadeDoParametro(new Ab15());
				relacionamento.setColunaObjeto("ba10tipo");
				relacionamento.setColunaParametro("ab15id");
				relacionamento.setMetodo(this.getClass().getMethod("setAb15", Ab15Base.class));
				relacionamentos.add(relacionamento);

				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ab76");
				relacionamento.setEntidadeDoParametro(new Ab76());
				relacionamento.setColunaObjeto("ba10comp");
				relacionamento.setColunaParametro("ab76id");
				relacionamento.setMetodo(this.getClass().getMethod("setAb76", Ab76Base.class));
				relacionamentos.add(relacionamento);

				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ab80");
				relacionamento.setEntidadeDoParametro(new Ab80());
				relacionamento.setColunaObjeto("ba10ent");
				relacionamento.setColunaParametro("ab80id");
				relacionamento.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
				relacionamentos.add(relacionamento);

				// Self join: ba10docorigem here refers to ba10id of another record of this kind.
				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ba10");
				relacionamento.setEntidadeDoParametro(new Ba10());
				relacionamento.setColunaObjeto("ba10docorigem");
				relacionamento.setColunaParametro("ba10id");
				relacionamento.setMetodo(this.getClass().getMethod("setBa10", Ba10Base.class));
				relacionamentos.add(relacionamento);

				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ba011");
				relacionamento.setEntidadeDoParametro(new Ba011());
				relacionamento.setColunaObjeto("ba10itemplano");
				relacionamento.setColunaParametro("ba011id");
				relacionamento.setMetodo(this.getClass().getMethod("setBa011", Ba011Base.class));
				relacionamentos.add(relacionamento);

				relacionamento = new Relacionamento();
				relacionamento.setJoinName("aa30");
				relacionamento.setEntidadeDoParametro(new Aa30());
				relacionamento.setColunaObjeto("ba10dn");
				relacionamento.setColunaParametro("aa30id");
				relacionamento.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
				relacionamentos.add(relacionamento);

				// Child join: the link runs from this record's ba10id to the child's ba101docprod
				// column, and cascade marks it for ormGetRelacionamentosCascade.
				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ba101s");
				relacionamento.setCascadeJoin(true);
				relacionamento.setEntidadeDoParametro(new Ba101());
				relacionamento.setColunaObjeto("ba10id");
				relacionamento.setColunaParametro("ba101docprod");
				// Parameter type comes from the sample's runtime class, so this resolves to
				// addToBa101s(Ba101).
				relacionamento.setMetodo(this.getClass().getMethod("addToBa101s", relacionamento.getEntidadeDoParametro().getClass()));
				relacionamentos.add(relacionamento);

				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ba102s");
				relacionamento.setCascadeJoin(true);
				relacionamento.setEntidadeDoParametro(new Ba102());
				relacionamento.setColunaObjeto("ba10id");
				relacionamento.setColunaParametro("ba102docprod");
				relacionamento.setMetodo(this.getClass().getMethod("addToBa102s", relacionamento.getEntidadeDoParametro().getClass()));
				relacionamentos.add(relacionamento);

				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ba103s");
				relacionamento.setCascadeJoin(true);
				relacionamento.setEntidadeDoParametro(new Ba103());
				relacionamento.setColunaObjeto("ba10id");
				relacionamento.setColunaParametro("ba103docprod");
				relacionamento.setMetodo(this.getClass().getMethod("addToBa103s", relacionamento.getEntidadeDoParametro().getClass()));
				relacionamentos.add(relacionamento);

				// Read-only so callers sharing the cached list cannot change it.
				return Collections.unmodifiableList(relacionamentos);
			} catch (Exception e) {
				throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
			}
		}

	 	/**
	 	 * Builds the relation list on first call and returns that same cached list afterwards.
	 	 */
	 	@Override
		public List<Relacionamento> ormGetAllRelacionamentos() {
			if (joins == null) {
				joins = criaRelacionamentos();
			}
			return joins;
		}

	 	/**
	 	 * Gives the child sets to save along with this record.
	 	 */
	 	@Override
		public List<Collection> ormGetRegistrosCascade() {
	 		List<Collection> colecoes = new ArrayList<Collection>();
			// Sets still holding the EmptySet marker were never fetched or changed, so they are
			// skipped and not loaded here.
			if (!(this.ba101s instanceof EmptySet) ) {
			    colecoes.add(this.ba101s);
			}
			if (!(this.ba102s instanceof EmptySet) ) {
			    colecoes.add(this.ba102s);
			}
			if (!(this.ba103s instanceof EmptySet) ) {
			    colecoes.add(this.ba103s);
			}
	 		return colecoes;
	 	}

	 	/**
	 	 * Finds a relation by join name, ignoring case; returns null when none matches.
	 	 */
	 	@Override
		public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
			if (joins == null) {
				joins = criaRelacionamentos();
			}

			for (Relacionamento relacionamento : joins) {
				// Linear search over the ten relations; the first match wins.
				if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
					return relacionamento;
				}
			}
			return null;
		}

	 	/**
	 	 * Returns a new list each call holding only cascade joins, which are the three child-set
	 	 * entries.
	 	 */
	 	@Override
		public List<Relacionamento> ormGetRelacionamentosCascade() {
			if (joins == null) {
				joins = criaRelacionamentos();
			}
			List<Relacionamento> relacionamentosCascade = new ArrayList<Relacionamento>();
			for (Relacionamento relacionamento : joins) {
				if (relacionamento.isCascadeJoin()) {
					relacionamentosCascade.add(relacionamento);
				}
			}
			return relacionamentosCascade;
		}

	 	/**
	 	 * Equality is by business key, not by id: two objects are equal when their aa65 ids, ab15
	 	 * ids and ba10num all match, nulls matching only nulls. ba10id and the other fields are
	 	 * ignored.
	 	 */
	 	@Override
		public boolean equals(Object o) {
			// Only this object is loaded here; the other side loads through its getters when its
			// links are read.
			if (isLazy()) {
				loadLazy();
			}
			if (this == o) {
				return true;
			}
			if (null == o) {
				return false;
			}
			// Exact class match, so a subclass instance never equals a Ba10 even with the same
			// key.
			if (getClass() != o.getClass()) {
				return false;
			}
			// Cast to Ba10, which the class check above guarantees when this object is itself a
			// Ba10.
			final Ba10 other = (Ba10) o;

			// A null link equals only a null link; between two links, only their ids are compared.
			if (this.aa65 == null) {
				if (other.getAa65() != null) return false;
			} else {
				if (other.getAa65() == null) return false;
				if(this.aa65.getValorId() == null) {
					if(other.getAa65().getValorId() != null) return false;
				} else if(!this.aa65.getValorId().equals(other.getAa65().getValorId())) return false;
			}
			if (this.ab15 == null) {
				if (other.getAb15() != null) return false;
			} else {
				if (other.getAb15() == null) return false;
				if(this.ab15.getValorId() == null) {
					if(other.getAb15().getValorId() != null) return false;
				} else if(!this.ab15.getValorId().equals(other.getAb15().getValorId())) return false;
			}
			// Number compared with equals, so Integer values compare by value.
			if (this.ba10num == null) {
				if (other.getBa10num() != null) return false;
			} else if(!this.ba10num.equals(other.getBa10num())) return false;

			return true;
		}

	 	/**
	 	 * Uses the same three parts as equals, keeping equal objects with equal hashes.
	 	 */
	 	@Override
		public int hashCode() {
			if (isLazy()) {
				loadLazy();
			}
			// Concatenates aa65 id, ab15 id and ba10num as text, with nulls as empty text. Worked
			// case: ids 7 and 12 with number 3 give "7123"; ids 7 and 123 with no number also give
			// "7123", so their hashes match while equals still tells them apart.
			StringBuffer hashCode = new StringBuffer("");
			hashCode.append((this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId()));
			hashCode.append((this.ab15 == null || this.ab15.getValorId() == null ? "" : this.ab15.getValorId()));
			hashCode.append((this.ba10num == null ? "" : this.ba10num));
			return hashCode.toString().hashCode();
		}

		/**
		 * Lists each fixed column as name=value separated by semicolons, loading the row first.
		 */
		@Override
		public String toString() {
			if (isLazy()) {
				loadLazy();
			}
			boolean primeiro = true;
			int nIndice = 0;
			StringBuilder buffer = new StringBuilder();
			Object valores[] = this.ormGetValores();
			// Walks the fixed array, not ormGetPropriedades, so custom fields are left out; linked
			// records appear as ids and dates as java.sql.Date text because the values come from
			// ormGetValores.
			for (PropriedadeVO propriedade : propriedades) {
				if (!primeiro)
					buffer.append(";");
				primeiro = false;
				buffer.append(propriedade.getNome()).append("=").append(valores[nIndice++]);
			}
			return buffer.toString();
		}

	 	/**
	 	 * Performs no checks, so validation of this record always passes here.
	 	 */
	 	@Override
		public void validar() throws ValidacaoCadastroException {
			
		}

}
